package app.compose

/** Compose's Placeable.PlacementScope (the scope a layout places its children in) under a readable name. */
typealias MeasureHolder = androidx.compose.ui.layout.Placeable.PlacementScope
