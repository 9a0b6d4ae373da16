package app.compose

/** Compose ui Placeable. */
typealias i1_2 = androidx.compose.ui.layout.Placeable
