package h6

import android.view.View
import java.util.WeakHashMap

/** ViewCompat's statics under their R8 name: a the views' property animators. */
object o0_2 {
    @JvmField
    val a: WeakHashMap<View, Any?> = WeakHashMap()
}
