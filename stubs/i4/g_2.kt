@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i4

import android.view.accessibility.AccessibilityManager

/**
 * Compose UI's AndroidAccessibilityManager; the bridge step makes the real class implement it: a the
 * platform AccessibilityManager it holds (a private field, read by reflection).
 */
interface g_2 {
    val a: AccessibilityManager
        get() = androidx.compose.ui.platform.AndroidAccessibilityManager::class.java
            .getDeclaredField("accessibilityManager").apply { isAccessible = true }.get(this) as AccessibilityManager
}
