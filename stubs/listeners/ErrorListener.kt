package listeners

import android.view.View

/** AndroidX's AccessibilityViewCommand as BottomSheetBehavior's state actions use it (perform on the sheet's view), under an invented name. */
interface ErrorListener {
    fun onSheetStateChanged(peek: View): Boolean
}
