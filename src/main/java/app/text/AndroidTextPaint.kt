/*
 * Extends TextPaint with a cache of the last brush, color, draw style, shadow and text decoration
 * it applied, so each setter returns early when given the value it already holds. A solid color
 * and a shader brush exclude each other: setColorValue drops the shader state, and a shader brush
 * clears the cached color. Shaders come from a derived value built from the brush and the packed
 * size, and it is rebuilt only when one of those changes. The PaintWrapper around this paint is
 * created on first use and then reused.
 */
package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import colors.ColorAlpha
import app.drawstyle.Fill as FillStyle
import app.drawstyle.DrawStyle as PaintStyle
import app.drawstyle.Stroke as StrokeStyle
import errors.IllegalEnumException
import geometry.Size2
import graphics.Color2
import graphics.ColorConversions
import graphics.PaintBrush
import graphics.ShaderPaintBrush
import graphics.SolidBrush
import graphics.TextShadow
import paint.PaintWrapper
import state.ComposeHelpers
import state.DerivedValue
import textstyle.ButtonShape

class AndroidTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var drawStyle: PaintStyle? = null

    /**
     * Holds the derived shader for the current shader brush; it is set to null whenever a solid
     * color or a null brush is applied.
     */
    @JvmField
    var shaderState: DerivedValue<Shader>? = null
    @JvmField
    var size: Size2? = null
    @JvmField
    var brush: PaintBrush? = null
    @JvmField
    var color: Color2? = null
    /**
     * Last value given to setColorInt, compared on the next call so a repeated value does nothing.
     */
    @JvmField
    var colorInt: Int = 0
    @JvmField
    var textDecoration: ButtonShape? = null
    @JvmField
    var shadow: TextShadow? = null

    @JvmField
    var androidPaint: PaintWrapper? = null

    /**
     * Later calls return the same wrapper, so every setter that goes through it acts on this one
     * paint.
     */
    fun getAndroidPaint(): PaintWrapper {
        return androidPaint ?: PaintWrapper(this).also { androidPaint = it }
    }

    fun setColorInt(color: Int) {
        if (color == colorInt) return

        getAndroidPaint().setBlendMode(color)
        colorInt = color
    }

    /**
     * A null brush clears all shader state. A solid brush has its color multiplied by alpha and
     * goes through setColorValue. A shader brush reuses or rebuilds its shader. Any other subtype
     * throws.
     */
    fun setBrush(brush: PaintBrush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderState = null
                this.brush = null
                this.size = null
                setShader(null)
            }
            is SolidBrush -> {
                val color = ColorAlpha.modulate(alpha, brush.color)
                setColorValue(color)
            }
            is ShaderPaintBrush -> {
                // The shader is rebuilt only when the brush differs or the packed size differs.
                // For example, the same brush at an equal size skips this block, and the existing
                // shaderState is applied again below.
                if (this.brush != brush || this.size == null || !Size2.areEqual(this.size!!.packedValue, size)) {
                    // 9205357640488583168L marks an unspecified size
                    if (size != 9205357640488583168L) {
                        this.brush = brush
                        this.size = Size2(size)
                        shaderState = ComposeHelpers.derive(ShaderFactory(0, size, brush))
                    }
                }
                // If the size was unspecified and no earlier state exists, shaderState is null
                // here and the shader is cleared.
                getAndroidPaint().setShader(shaderState?.value)
                // Clearing the cached color makes a later setColorValue with the previous color
                // apply again, rather than being skipped as unchanged.
                color = null
                ComposableSlot.applyAlpha(this, alpha)
            }
            else -> throw IllegalEnumException(14)
        }
    }

    /**
     * Applies the color only when it differs from the cached one and is specified. Applying it
     * also drops the brush and size, so the next shader brush is seen as new and its shader is
     * rebuilt.
     */
    fun setColorValue(color: Long) {
        // 16L marks an unspecified color
        if ((this.color == null ||
                !Color2.equalsPacked(this.color!!.packedValue, color)) &&
            color != 16L
        ) {
            this.color = Color2(color)
            setColor(ColorConversions.toArgb(color))
            shaderState = null
            brush = null
            size = null
            setShader(null)
        }
    }

    /**
     * A null style is ignored and keeps the previous one. The fill singleton maps to
     * Paint.Style.FILL. A stroke pushes width, miter, join and cap and removes any path effect.
     * Other styles throw.
     */
    fun setDrawStyle(drawStyle: PaintStyle?) {
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            when (drawStyle) {
                FillStyle.instance -> {
                    this.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    getAndroidPaint().apply {
                        setStyle(1)
                        setStrokeWidth(drawStyle.width)
                        (nativePaint as Paint).strokeMiter = drawStyle.miter
                        setStrokeJoin(drawStyle.join)
                        setStrokeCap(drawStyle.cap)
                        (nativePaint as Paint).pathEffect = null
                    }
                }
                else -> throw IllegalEnumException(14)
            }
        }
    }

    fun setShadow(shadow: TextShadow?) {
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == TextShadow.NONE) {
                clearShadowLayer()
            } else {
                // Paint.setShadowLayer removes the shadow when the radius is 0, so a zero blur is
                // raised to Float.MIN_VALUE to keep an unblurred shadow.
                setShadowLayer(
                    shadow.blurRadius.takeIf { it != 0.0f } ?: Float.MIN_VALUE,
                    // the offset packs x in the high and y in the low 32 bits
                    Float.fromBits((shadow.offset shr 32).toInt()),
                    Float.fromBits((shadow.offset and 0xffffffffL).toInt()),
                    ColorConversions.toArgb(shadow.color)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: ButtonShape?) {
        if (textDecoration != null && this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Each flag is true when its bit is set in the mask. For example, a mask of 3 turns on
            // both underline (bit 1) and strike-through (bit 2).
            isUnderlineText =
                (textDecoration.mask or 1) == textDecoration.mask
            isStrikeThruText =
                (textDecoration.mask or 2) == textDecoration.mask
        }
    }
}
