package actions

import android.content.Context

/** A view factory (ScreenLambda kind 14's AndroidView) that hands back the view it was built with. */
class ViewProvider(private val kind: Int, private val view: Any?) : (Context) -> Any? {
    override fun invoke(context: Context): Any? = view
}
