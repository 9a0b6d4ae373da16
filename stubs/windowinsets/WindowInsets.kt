package windowinsets

import android.view.View

/** AndroidX core's WindowInsetsCompat. */
typealias InsetsSnapshot = androidx.core.view.WindowInsetsCompat

/** AndroidX core's OnApplyWindowInsetsListener. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener

/** ViewCompat's static view registry; read only to load ViewCompat. */
object ViewRegistry {
    @JvmField
    val views: java.util.WeakHashMap<View, Any?>? = null
}
