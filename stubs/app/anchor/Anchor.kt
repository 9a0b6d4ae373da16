package app.anchor

/** Compose's LayoutCoordinates (the laid-out node an anchored popup is placed against) under a readable name. */
typealias Anchor = androidx.compose.ui.layout.LayoutCoordinates
