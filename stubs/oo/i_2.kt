package oo

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat

/** androidx.core CollectionItemInfoCompat.obtain (not a heading) under its R8 name. */
object i_2 {
    @JvmStatic
    fun a(rowIndex: Int, rowSpan: Int, columnIndex: Int, selected: Boolean, columnSpan: Int): CollectionItemInfoCompat =
        CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
}
