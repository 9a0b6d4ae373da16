package listeners

import android.view.View
import android.view.ViewTreeObserver

/** material-dialogs' wait for a view's size (kind 1): after the first layout that measures view, runs action once. */
class LayoutWaitListener(
    private val view: View,
    private val action: (View) -> Unit,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind == 1 && view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action(view)
        }
    }
}
