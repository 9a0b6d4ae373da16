package u3

/** Compose ui ImageVector. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
