package h6

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

/** WindowInsetsAnimationCompat's statics under their R8 name: l sets the view's insets animation callback. */
object f0_2 {
    @JvmStatic
    fun l(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
