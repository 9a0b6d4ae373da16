package geometry

/** Compose UI's IntRect. */
typealias IntBounds = androidx.compose.ui.unit.IntRect
