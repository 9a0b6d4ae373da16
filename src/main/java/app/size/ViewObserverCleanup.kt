/*
 * Serves as a one-argument callback whose meaning is fixed by type at construction, so the three
 * stored values are cast differently in each branch. ViewSizeResolver passes type 0 as a coroutine
 * cancellation handler, while the other branch writes the callback's rectangle and the owner
 * coordinates into two ValueState holders.
 */
package app.size

import android.view.ViewTreeObserver
import androidx.compose.ui.layout.LayoutCoordinates
import app.geometry.FileInfo
import app.state.ValueState

/**
 * Type 0 removes a pending pre-draw listener when a size request is cancelled;
 * any other type stores an anchor together with its bounds.
 */
internal class ViewObserverCleanup(
    val owner: Any?,
    val observer: Any?,
    val listener: Any?,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val cause = p1 as Throwable?
                val resolver = this.owner as ViewSizeResolver
                val treeObserver = this.observer as ViewTreeObserver
                val preDrawListener = this.listener as CallParams
                // A ViewTreeObserver that is no longer alive throws on further calls, so the
                // listener is then removed through the view's current observer instead.
                if (treeObserver.isAlive) {
                    treeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    resolver.view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }

            else -> {
                val rect = p1 as FileInfo
                (this.observer as ValueState).value = this.owner as LayoutCoordinates
                (this.listener as ValueState).value = rect
            }
        }
    }
}
