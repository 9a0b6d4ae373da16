@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m1

/** Compose foundation's PressGestureScopeImpl (internal there). */
internal typealias i2_2 = androidx.compose.foundation.gestures.PressGestureScopeImpl
