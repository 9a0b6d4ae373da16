// Stand-in for uCrop (not served here): its zoom-to-point runnable, applied at once instead of animated; written from
// its caller in ui/gesture/GestureDispatcher.kt.
package crop

import android.graphics.Matrix
import com.yalantis.ucrop.view.GestureCropImageView

/** Zooms [view] from [startScale] by [deltaScale] about (x, y). */
class ZoomToPointRunnable(
    private val view: GestureCropImageView,
    private val startScale: Float,
    private val deltaScale: Float,
    private val x: Float,
    private val y: Float,
) : Runnable {
    override fun run() {
        val target = startScale + deltaScale
        val factor = target / view.currentScale
        view.imageMatrix = Matrix(view.imageMatrix).apply { postScale(factor, factor, x, y) }
        view.currentScale = target
    }
}
