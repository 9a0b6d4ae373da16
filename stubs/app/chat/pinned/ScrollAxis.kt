package app.chat.pinned

/** Compose foundation's Orientation under an invented name. */
typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation
