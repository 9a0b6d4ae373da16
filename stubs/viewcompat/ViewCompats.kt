package viewcompat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

/** androidx.core's ViewCompat.animate under an invented name. */
object ViewAnimations {
    @JvmStatic fun animate(view: View?): ViewPropertyAnimatorCompat = ViewCompat.animate(view!!)
}

/** androidx.core's ViewCompat.requestApplyInsets under an invented name. */
object InsetsRequests {
    @JvmStatic fun requestApplyInsets(view: View?) = ViewCompat.requestApplyInsets(view!!)
}
