package o3

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeRect

/** Compose ui-graphics ColorKt, RectangleShape, TransformOrigin, drawOutline, RectF.toComposeRect (colors as packed longs). */
object x_2 {
    /** RectangleShape. */
    @JvmField val b: Shape = RectangleShape

    /** Color(argb int). */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    /** Color(argb long). */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    /** TransformOrigin(pivotX, pivotY), packed. */
    @JvmStatic fun h(pivotX: Float, pivotY: Float): Long = TransformOrigin(pivotX, pivotY).let {
        (it.pivotFractionX.toRawBits().toLong() shl 32) or (it.pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)
    }
    /** RectF.toComposeRect(), as the Rect the code reads (n3.b_2). */
    @JvmStatic fun C(rect: RectF): n3.b_2 = n3.b_2(rect.toComposeRect())
    /** DrawScope.drawOutline(outline, color). */
    @JvmStatic fun l(scope: DrawScope, outline: Outline, color: Long) = scope.drawOutline(outline, Color(color.toULong()))
    /** Color.toArgb(). */
    @JvmStatic fun z(color: Long): Int = Color(color.toULong()).toArgb()
}
