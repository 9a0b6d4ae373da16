package app.chat.pinned

/** Compose foundation's PressGestureScope under its R8 name. */
typealias i2_2 = androidx.compose.foundation.gestures.PressGestureScope
