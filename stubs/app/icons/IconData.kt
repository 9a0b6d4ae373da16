package app.icons

/** Compose ui's ImageVector under a readable name. */
typealias IconData = androidx.compose.ui.graphics.vector.ImageVector
