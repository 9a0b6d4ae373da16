package layout

/** Compose ui LayoutCoordinates under a readable name. */
typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
