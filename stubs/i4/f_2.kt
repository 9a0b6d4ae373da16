package i4

/** AccessibilityManager (Compose UI platform). */
typealias f_2 = androidx.compose.ui.platform.AccessibilityManager
