package app.chat.pinned

/** Compose foundation Orientation under its R8 name. */
typealias f2_2 = androidx.compose.foundation.gestures.Orientation
