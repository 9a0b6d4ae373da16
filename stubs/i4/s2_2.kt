package i4

/** Compose ui ViewConfiguration. */
typealias s2_2 = androidx.compose.ui.platform.ViewConfiguration
