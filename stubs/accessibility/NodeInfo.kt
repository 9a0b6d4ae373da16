package accessibility

/** AndroidX's AccessibilityNodeInfoCompat. */
typealias NodeInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
