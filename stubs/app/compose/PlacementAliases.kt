package app.compose

/** Compose UI's Placeable. */
typealias Placeable = androidx.compose.ui.layout.Placeable

/** Compose UI's Placeable.PlacementScope (place(placeable, x, y, zIndex)). */
typealias MeasureScope = androidx.compose.ui.layout.Placeable.PlacementScope
