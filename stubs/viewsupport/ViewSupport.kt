package viewsupport

import android.view.View
import androidx.core.view.ViewCompat

/** androidx.core's ViewCompat under an invented name: handleAttached is requestApplyInsets. */
object ViewSupport {
    @JvmStatic
    fun handleAttached(view: View) = ViewCompat.requestApplyInsets(view)
}
