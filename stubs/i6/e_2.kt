package i6

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** androidx.core AccessibilityNodeInfoCompat under its R8 name. */
typealias e_2 = AccessibilityNodeInfoCompat

/** AccessibilityNodeInfoCompat.setCollectionItemInfo. */
fun AccessibilityNodeInfoCompat.k(info: Any?) = setCollectionItemInfo(info)
