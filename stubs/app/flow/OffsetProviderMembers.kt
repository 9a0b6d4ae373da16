@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.foundation.text.selection.OffsetProvider

/** OffsetProvider.provide(), packed as Offset's bits (DispatchFunction's cursor handle semantics). */
internal fun OffsetProvider.a(): Long = provide().packedValue
