package h6

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

/** ViewCompat's statics under their R8 name: a the views' property animators, r sets the insets listener. */
object o0_2 {
    @JvmField
    val a: WeakHashMap<View, Any?> = WeakHashMap()

    @JvmStatic
    fun r(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
