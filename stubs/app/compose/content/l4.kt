package app.compose.content

/** Material 3 MenuItemColors. */
typealias l4 = androidx.compose.material3.MenuItemColors
