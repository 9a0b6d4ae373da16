package geometry

/** Compose UI geometry's Rect under a readable name. */
typealias Bounds = androidx.compose.ui.geometry.Rect
