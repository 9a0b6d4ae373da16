/*
 * Supplies a Size2 for an image view. getSize returns computeSize's result when both sides are
 * already known. Otherwise it suspends and registers a pre-draw listener that is given this
 * resolver, the observer and the continuation, then attaches ViewObserverCleanup type 0 to the
 * continuation. computeSize takes each side from the layout params, falls back to the laid-out
 * view size, and subtracts padding.
 */
package app.size

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine

// Resolves the size of a view, waiting for its next pre-draw pass when it has not been measured yet.
internal class ViewSizeResolver(
    imageView: ImageView,
) : Converters {

    val view: View = imageView

    override suspend fun getSize(): Size2 {
        return computeSize() ?: suspendCancellableCoroutine { cont ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = CallParams(
                resolver = this,
                viewTreeObserver = viewTreeObserver,
                cont = cont
            )
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Without this handler, a cancelled request would leave the pre-draw listener
            // registered on the observer.
            cont.invokeOnCancellation(
                ViewObserverCleanup(
                    owner = this,
                    observer = viewTreeObserver,
                    listener = preDrawListener,
                    type = 0
                )
            )
        }
    }

    fun computeSize(): Size2? {
        val params = view.layoutParams

        // Missing layout params become -1, the MATCH_PARENT value, which never passes the rawSize
        // check, so the laid-out width decides; a null width returns at once without computing
        // height.
        val paramsWidth = params?.width ?: -1
        val width = dimension(paramsWidth, view.width, view.paddingLeft + view.paddingRight)
        if (width == null) return null

        val paramsHeight = params?.height ?: -1
        val height = dimension(paramsHeight, view.height, view.paddingTop + view.paddingBottom)
        if (height == null) return null

        return Size2(width, height)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSizeResolver) return false

        return view == other.view
    }

    override fun hashCode() = 31 * view.hashCode() + true.hashCode()

    companion object {

        /**
         * @return [Dimension.Original] if [rawSize] is [ViewGroup.LayoutParams.WRAP_CONTENT].
         * @return [Dimension.Pixels] if [rawSize] or [viewSize] is greater than [paddingSize].
         * @return null if neither [rawSize] nor [viewSize] is greater than [paddingSize].
         */
        @JvmStatic
        fun dimension(rawSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
            if (rawSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return Dimension.Original
            }

            // Example: rawSize 300 with padding 16 gives Pixels(284); rawSize -1 with viewSize 200
            // and padding 16 gives -17, then Pixels(184); an unmeasured view of size 0 yields
            // null.
            val params = rawSize - paddingSize
            if (params > 0) {
                return Dimension.Pixels(params)
            }

            val view = viewSize - paddingSize
            if (view > 0) {
                return Dimension.Pixels(view)
            }

            return null
        }
    }
}
