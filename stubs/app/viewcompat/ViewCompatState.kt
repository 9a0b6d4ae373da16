package app.viewcompat

import android.view.View
import java.util.WeakHashMap

/** Stand-in: a view helper's static state, read before a view posts an animation frame (TaskDispatcher kinds 1 and 20). */
object ViewCompatState {
    @JvmField
    val animatorMap = WeakHashMap<View, Any?>()
}
