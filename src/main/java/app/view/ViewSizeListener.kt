package app.view

import android.view.View
import android.view.ViewTreeObserver

// Reports the view once its measured height (mode 0) or width (any other mode) changes,
// and unregisters itself when a layout pass repeats the last reported value.
class ViewSizeListener(
    val view: View,
    val callback: (View) -> Unit,
    val mode: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    var lastSize: Int? = null

    override fun onGlobalLayout() {
        if (mode == 0) {
            // A layout pass that repeats the last reported height means the size has settled, so
            // the listener removes itself.
            if (lastSize != null && lastSize == view.measuredHeight) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }

            // Zero-sized layouts are skipped, so the callback fires only once both measured
            // dimensions are positive.
            if (view.measuredWidth > 0 && view.measuredHeight > 0 && lastSize != view.measuredHeight) {
                lastSize = view.measuredHeight
                callback(view)
            }
        } else {
            // Same settling rule as above, tracking width instead of height.
            if (lastSize != null && lastSize == view.measuredWidth) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }

            if (view.measuredWidth > 0 && view.measuredHeight > 0 && lastSize != view.measuredWidth) {
                lastSize = view.measuredWidth
                callback(view)
            }
        }
    }
}
