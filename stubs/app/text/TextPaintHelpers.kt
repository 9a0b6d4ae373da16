package app.text

import android.graphics.Paint
import android.graphics.Shader
import graphics.ShaderPaintBrush
import kotlin.math.roundToInt

/** Compose's derived-shader lambda of AndroidTextPaint (kind 0): the brush's shader for the packed size. */
class ShaderFactory(private val kind: Int, private val size: Long, private val brush: ShaderPaintBrush) : () -> Shader {
    override fun invoke(): Shader = brush.createShader(size)
}

/** Compose's Paint.setAlpha(Float) for text paints: NaN leaves the alpha, otherwise 0..1 becomes 0..255. */
object ComposableSlot {
    @JvmStatic
    fun applyAlpha(paint: Paint, alpha: Float) {
        if (!alpha.isNaN()) {
            paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
    }
}
