package e1

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** CardView's RoundRectDrawable under its R8 name: a radius, e padding, f/g inset for padding/radius; b updates the bounds. */
class a_2(color: Int, @JvmField var a: Float) : Drawable() {
    @JvmField var e = 0f
    @JvmField var f = false
    @JvmField var g = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    fun b(bounds: Rect?) {
        val b = bounds ?: getBounds()
        rect.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        if (f) {
            val h = b_2.a(e, a, g)
            val v = b_2.b(e, a, g)
            // CardView rounds these insets up to whole pixels; here they stay fractional.
            rect.inset(h, v)
        }
    }

    override fun onBoundsChange(bounds: Rect) = b(bounds)

    override fun draw(canvas: Canvas) = canvas.drawRoundRect(rect, a, a, paint)

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }

    /**
     * CardView reports TRANSLUCENT here.
     */
    @Deprecated("Drawable.getOpacity")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
