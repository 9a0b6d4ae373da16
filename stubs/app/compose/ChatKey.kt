package app.compose

/** Compose's Placeable (a measured child) under a readable name. */
typealias ChatKey = androidx.compose.ui.layout.Placeable
