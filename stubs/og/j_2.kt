package og

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Material Components Snackbar: f and g are make(view, text, duration), h is show(). */
class j_2(@JvmField val snackbar: Snackbar) {
    fun h() = snackbar.show()

    companion object {
        @JvmStatic fun f(view: View, resId: Int, duration: Int) = j_2(Snackbar.make(view, resId, duration))
        @JvmStatic fun g(view: View, text: CharSequence, duration: Int) = j_2(Snackbar.make(view, text, duration))
    }
}
