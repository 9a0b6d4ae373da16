package app.size

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The pre-draw listener of a view size request: once the view resolves a size, it removes
 * itself and resumes the request with that size, once.
 */
internal class CallParams(
    private val resolver: ViewSizeResolver,
    private val viewTreeObserver: ViewTreeObserver,
    private val cont: CancellableContinuation<Size2>,
) : ViewTreeObserver.OnPreDrawListener {
    private var isResumed = false

    override fun onPreDraw(): Boolean {
        val size = resolver.computeSize()
        if (size != null) {
            // A tree observer that is no longer alive throws on removal; the view's current one is used.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            if (!isResumed) {
                isResumed = true
                cont.resume(size)
            }
        }
        return true
    }
}
