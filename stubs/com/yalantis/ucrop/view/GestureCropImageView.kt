// Stand-in for uCrop (not served here): its GestureCropImageView, an image the user pans and zooms; written from its
// caller in ui/gesture/GestureDispatcher.kt.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The scales it is given (current, largest, a double tap's target); B0 the zoom running; e pans the image by (dx, dy). */
open class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var currentScale = 1f
    var maxScale = 1f
    var doubleTapTargetScale = 1f

    @JvmField var B0: Runnable? = null

    init {
        scaleType = ScaleType.MATRIX
    }

    fun e(dx: Float, dy: Float) {
        imageMatrix = Matrix(imageMatrix).apply { postTranslate(dx, dy) }
    }
}
