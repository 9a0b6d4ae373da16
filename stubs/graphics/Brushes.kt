package graphics

import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import paint.PaintWrapper

/** Compose's Brush under an invented name (a small copy: colors and sizes are packed Longs). */
abstract class PaintBrush {
    /** Brush.applyTo: a solid color goes in as the paint's color (its alpha times [alpha]), a shader with black and [alpha]. */
    fun applyTo(alpha: Float, size: Long, paint: PaintWrapper) {
        val native = paint.nativePaint
        if (this is SolidBrush) {
            val solid = Color(color.toULong())
            native.color = solid.copy(alpha = solid.alpha * alpha).toArgb()
            paint.setShader(null)
        } else if (this is ShaderPaintBrush) {
            native.color = android.graphics.Color.BLACK
            paint.setShader(createShader(size))
            paint.setAlpha(alpha)
        }
    }
}

/** Compose's SolidColor: one packed color. */
class SolidBrush(@JvmField val color: Long) : PaintBrush() {
    override fun equals(other: Any?) = other is SolidBrush && other.color == color

    override fun hashCode() = color.hashCode()
}

/** Compose's ShaderBrush: makes its shader for a packed size. */
abstract class ShaderPaintBrush : PaintBrush() {
    abstract fun createShader(size: Long): Shader
}

/** Compose's Shadow: a packed color, a packed offset and a blur radius; NONE is no shadow. */
class TextShadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    override fun equals(other: Any?) =
        other is TextShadow && other.color == color && other.offset == offset && other.blurRadius == blurRadius

    override fun hashCode() = (color.hashCode() * 31 + offset.hashCode()) * 31 + blurRadius.hashCode()

    companion object {
        /** Color.Black's packed value, zero offset and no blur. */
        @JvmField
        val NONE = TextShadow(androidx.compose.ui.graphics.Color.Black.value.toLong(), 0L, 0f)
    }
}
