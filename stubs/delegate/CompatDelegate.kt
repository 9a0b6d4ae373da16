package delegate

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

/**
 * Stand-in for AppCompat's AppCompatDelegateImpl action-mode state (its fields are package
 * private in the library): the popup, the mode view and its fade, the sub-decor.
 */
class CompatDelegate(@JvmField val window: Window) {
    @JvmField var actionModePopup: PopupWindow? = null
    @JvmField var showActionModePopup: Runnable? = null
    @JvmField var actionModeView: View? = null
    @JvmField var fadeAnimation: ViewPropertyAnimatorCompat? = null
    @JvmField var actionMode: Any? = null
    @JvmField var subDecor: ViewGroup? = null

    /** The back callback follows whether an action mode is shown. */
    fun updateBackCallbackState() {
        backCallbackEnabled = actionMode != null
    }

    @JvmField var backCallbackEnabled = false
}

/** AppCompat's fade-out listener of the action mode view: kind 2 hides the view and ends the fade. */
class FadeOutListener(val kind: Int, val owner: Any?) : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        view.visibility = View.GONE
    }
}
