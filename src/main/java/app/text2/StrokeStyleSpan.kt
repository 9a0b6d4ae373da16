/*
 * Applies a DrawStyle to the text paint whenever the span updates the draw state. Fill switches
 * the paint to fill mode; a Stroke sets stroke mode along with its width, miter, join and cap; any
 * other style throws IllegalEnumException. A null paint is left alone.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawstyle.DrawStyle
import app.drawstyle.Fill
import app.drawstyle.Stroke
import app.errors.IllegalEnumException

class StrokeStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            // Fill changes only the style, so stroke width, join and cap already on the paint are
            // not reset here.
            if (style == Fill) {
                paint.style = Paint.Style.FILL
            } else if (style is Stroke) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                val join: Int = style.join
                // Join and cap codes 0, 1 and 2 map in that order; any other code falls back to
                // MITER or BUTT.
                paint.strokeJoin = when (join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                val cap: Int = style.cap
                paint.strokeCap = when (cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                paint.pathEffect = null
            } else {
                throw IllegalEnumException(14)
            }
        }
    }
}
