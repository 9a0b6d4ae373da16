package request

import android.view.View

/**
 * Coil's per-view request manager (ViewTargetRequestManager, internal to Coil), a small working copy: it keeps the
 * view's current request and disposes of it when the view leaves the window.
 */
class RequestManager(private val view: View) : View.OnAttachStateChangeListener {
    @Volatile
    var currentRequest: coil.request.Disposable? = null

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        currentRequest?.dispose()
        currentRequest = null
    }
}
