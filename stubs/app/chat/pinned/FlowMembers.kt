@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.pinned

import kotlinx.coroutines.flow.ThrowingCollector

/** ThrowingCollector.e (the error it throws), under its R8 name. */
internal val ThrowingCollector.s: Throwable get() = e
