package ui.gesture

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

// Material's BottomSheetDragHandleView and BottomSheetBehavior members under their R8 names; the
// handle keeps its behavior and its expand-or-collapse step private, so they are reached by reflection.

private val behaviorField by lazy {
    BottomSheetDragHandleView::class.java.getDeclaredField("bottomSheetBehavior").apply { isAccessible = true }
}

private val expandOrCollapse by lazy {
    BottomSheetDragHandleView::class.java.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible").apply { isAccessible = true }
}

/** The sheet's behavior the handle is attached to, or null. */
val BottomSheetDragHandleView.h0: BottomSheetBehavior<*>? get() = behaviorField.get(this) as BottomSheetBehavior<*>?

/** Expands or collapses the sheet when it can; true when it did. */
fun BottomSheetDragHandleView.a(): Boolean = expandOrCollapse.invoke(this) as Boolean

/** isHideable. */
val BottomSheetBehavior<*>.I: Boolean get() = isHideable

/** setState(state). */
fun BottomSheetBehavior<*>.N(state: Int) = setState(state)
