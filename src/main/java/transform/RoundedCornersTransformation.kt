/*
 * Scales a bitmap to cover the requested size, centres it, and clips it to a rectangle whose four
 * corners each have their own radius. transform first settles the output size, then paints the
 * input through a bitmap shader whose matrix applies the fill scale and centring offset. Filling a
 * rounded-rect path with that paint leaves everything outside the path transparent. The cache key,
 * equals and hashCode all derive from the four radii, so instances with equal radii are
 * interchangeable.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader

import app.size.Pixels
import app.size.Scale
import app.size.Size2

import coil.decode.DecodeUtils

import kotlin.math.roundToInt

/** A [BitmapTransformation] that rounds the corners of an image. */
class RoundedCornersTransformation(
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomLeftRadius: Float,
    val bottomRightRadius: Float
) : BitmapTransformation {

    /**
     * A negative radius throws IllegalArgumentException at construction.
     */
    init {
        require(topLeftRadius >= 0 && topRightRadius >= 0 && bottomLeftRadius >= 0 && bottomRightRadius >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * The class name prefixes the radii, so radii 8, 8, 0, 0 give "<class name>-8.0,8.0,0.0,0.0".
     */
    override val cacheKey: String = "${RoundedCornersTransformation::class.java.name}" +
            "-$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    override fun transform(input: Bitmap, size: Size2): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Calculate the size of the output image.
        val (outputWidth, outputHeight) = if (size == Size2.ORIGINAL) {
            // ORIGINAL keeps the input's own dimensions.
            input.width to input.height
        } else {
            // A dimension not given in pixels becomes Int.MIN_VALUE before it reaches
            // computeSizeMultiplier.
            val widthPx = (size.width as? Pixels)?.px ?: Int.MIN_VALUE
            val heightPx = (size.height as? Pixels)?.px ?: Int.MIN_VALUE

            // With both sides in pixels the output takes exactly that size, whatever the input's
            // aspect ratio.
            if (size.width is Pixels && size.height is Pixels) {
                widthPx to heightPx
            } else {
                val scale = DecodeUtils.computeSizeMultiplier(
                    srcWidth = input.width,
                    srcHeight = input.height,
                    dstWidth = widthPx,
                    dstHeight = heightPx,
                    scale = Scale.FILL
                )

                scale.times(input.width).roundToInt() to scale.times(input.height).roundToInt()
            }
        }

        // Create the output bitmap.
        val output = Bitmap.createBitmap(outputWidth, outputHeight, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Clearing first leaves the area outside the path fully transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Draw the input bitmap using a shader.
        val matrix = Matrix()
        // FILL takes the larger ratio, and the offset centres the overflow. For example, 200×100
        // into 100×100 gives scale 1.0, dx = −50 and dy = 0, so the middle 100 columns stay.
        val scale = DecodeUtils.computeSizeMultiplier(input.width, input.height, outputWidth, outputHeight, Scale.FILL).toFloat()
        val dx = (outputWidth - input.width * scale) / 2
        val dy = (outputHeight - input.height * scale) / 2
        matrix.setTranslate(dx, dy)
        // preScale after setTranslate scales first and translates second, so dx and dy are in
        // output pixels.
        matrix.preScale(scale, scale)
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        paint.shader = shader

        // Draw the rounded rectangle mask.
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // addRoundRect reads the radii as x/y pairs clockwise from top-left, which is why
        // bottom-right comes before bottom-left.
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Exact float comparison of all four radii, matching the values in cacheKey.
     */
    override fun equals(other: Any?) = this === other ||
            other is RoundedCornersTransformation &&
            topLeftRadius == other.topLeftRadius &&
            topRightRadius == other.topRightRadius &&
            bottomLeftRadius == other.bottomLeftRadius &&
            bottomRightRadius == other.bottomRightRadius

    /**
     * Combines the same four radii equals compares, so equal transformations hash alike.
     */
    override fun hashCode(): Int {
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }

}
