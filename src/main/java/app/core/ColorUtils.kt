/*
 * Holds a Context, which ActionDispatcher's selector 0 uses to read the primary color. Also offers
 * static color helpers: scaling the alpha channel, parsing a color string with a lazily invoked
 * fallback, and classifying a color as dark by its HSL lightness. The helpers keep no state apart
 * from the log tag used for parse warnings.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.util.Log

import androidx.annotation.ColorInt

import functions.Action

import numbers.Rounding

import strings.StringChecks

class ColorUtils(val context: Context) {

    companion object {
        @JvmField
        val TAG: String? = ColorUtils::class.simpleName

        /**
         * Returns [color] with its alpha channel multiplied by [alpha].
         */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Int): Int {
            // Only alpha is scaled. For example, alpha 0.5 on an opaque color gives 255*0.5 =
            // 127.5, which Rounding.round turns into an Int, while red, green and blue pass
            // through unchanged.
            val alpha2 = Rounding.round(Color.alpha(color) * alpha)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return Color.argb(alpha2, red, green, blue)
        }

        /**
         * Parses [color], falling back to the value of [default] when it is
         * missing, blank or invalid.
         */
        @JvmStatic
        @ColorInt
        fun parseColorOrDefault(color: String?, default: Action): Int {
            // The default Action runs only for a null, blank or unparsable string, and its result
            // must be a Number.
            if (color != null && !StringChecks.isBlankText(color)) {
                return try {
                    Color.parseColor(color)
                } catch (e: IllegalArgumentException) {
                    Log.w(TAG, "Invalid color: $color", e)
                    (default.invoke() as Number).toInt()
                }
            }
            return (default.invoke() as Number).toInt()
        }

        /**
         * Checks whether a color is dark, i.e. its HSL lightness is below 0.6.
         */
        @JvmStatic
        fun isDark(@ColorInt color: Int): Boolean {
            // Convert RGB to HSL to extract the lightness
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val r = red / 255.0f
            val g = green / 255.0f
            val b = blue / 255.0f
            val max = Math.max(r, Math.max(g, b))
            val min = Math.min(r, Math.min(g, b))
            val delta = max - min
            // Lightness is the midpoint of the largest and smallest channel. Pure red gives
            // (1+0)/2 = 0.5, which counts as dark; white gives 1.0, which does not.
            val lightness = (max + min) / 2.0f
            val hue: Float
            val saturation: Float
            // Grays have equal channels, so hue and saturation are set to zero and the division by
            // delta is never reached.
            if (max == min) {
                hue = 0.0f
                saturation = 0.0f
            } else {
                hue = if (max == r) {
                    (g - b) / delta % 6.0f
                } else if (max == g) {
                    (b - r) / delta + 2.0f
                } else {
                    (r - g) / delta + 4.0f
                }
                // When max differs from min, the channel sum lies strictly between 0 and 2, so the
                // denominator stays positive.
                saturation = delta / (1.0f - Math.abs(2.0f * lightness - 1.0f))
            }
            var degrees = hue * 60.0f % 360.0f
            // % keeps the dividend's sign, so a red-dominant color with blue above green gives a
            // negative angle. For example, r=1, g=0, b=0.5 gives hue -0.5, which is -30 degrees,
            // corrected to 330.
            if (degrees < 0.0f) {
                degrees += 360.0f
            }
            val hsl = floatArrayOf(
                if (degrees < 0.0f) 0.0f else Math.min(degrees, 360.0f),
                if (saturation < 0.0f) 0.0f else Math.min(saturation, 1.0f),
                if (!(lightness < 0.0f)) Math.min(lightness, 1.0f) else 0.0f
            )
            // Only the clamped lightness decides the result; hue and saturation do not affect it.
            return hsl[2] < 0.6f
        }
    }

}
