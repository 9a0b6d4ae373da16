// Stand-in: PhotoView's PhotoViewAttacher (PhotoView is not served here) as its callers read it, written from them:
// ui.gesture.GestureDispatcher (kind 2: a long press reports the attached view to longClickListener) and
// app.ui.bridge.DelegatingAdapter.zoomAt (zoomview.ZoomAttacher: suppMatrix the user's zoom, shown on an ImageView by
// checkAndDisplayMatrix; getScale its scale, bounded by maxScale).
package touch

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView

class LongPressTarget(@JvmField val view: View) {
    @JvmField var longClickListener: View.OnLongClickListener? = null
    @JvmField val suppMatrix = Matrix()
    @JvmField var maxScale = 3.0f

    private val values = FloatArray(9)

    fun getScale(): Float {
        suppMatrix.getValues(values)
        return Math.sqrt((values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]).toDouble()).toFloat()
    }

    fun checkAndDisplayMatrix() {
        val image = view as? ImageView ?: return
        image.scaleType = ImageView.ScaleType.MATRIX
        image.imageMatrix = suppMatrix
    }
}
