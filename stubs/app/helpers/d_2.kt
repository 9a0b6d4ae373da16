package app.helpers

import android.view.View

/** The dialog library's view helpers: r = whether the view is there and shown. */
object d_2 {
    @JvmStatic
    fun r(view: View?): Boolean = view != null && view.visibility == View.VISIBLE
}
