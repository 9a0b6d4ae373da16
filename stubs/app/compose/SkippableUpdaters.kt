@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** Compose runtime SkippableUpdater's composer (@PublishedApi internal) as the R8 name t2.z1_2.a reads it. */
val SkippableUpdater<*>.a: Composer get() = this.composer
