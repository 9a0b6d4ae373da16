package unit

/** Compose's Density under an invented name. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
