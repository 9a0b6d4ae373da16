package units

/** Compose's Density. */
typealias Density = androidx.compose.ui.unit.Density

/** Compose's LayoutDirection. */
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
