package q3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/*
 * Compose ui-graphics DrawScope members under their R8 names: size packed (width bits high, height
 * bits low), and the compiled drawPath(path, color)/drawRoundRect with their default masks (bit i =
 * parameter i after the receiver left at its default), as stubs/k1/DrawCalls.kt does for k1.
 */
/** DrawScope.size, packed. */
fun DrawScope.c(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** drawPath(path, color, alpha, style). */
fun DrawScope.Companion.J(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, Color(color.toULong()), if (mask and 4 != 0) 1f else alpha, if (mask and 8 != 0 || style == null) Fill else style)

/** drawRoundRect(color, topLeft, size, cornerRadius, style). */
fun DrawScope.Companion.y0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    val (x, y) = n3.a_2.unpack(topLeft)
    val (w, h) = n3.a_2.unpack(size)
    val (rx, ry) = n3.a_2.unpack(cornerRadius)
    scope.drawRoundRect(
        Color(color.toULong()),
        if (mask and 2 != 0) Offset.Zero else Offset(x, y),
        if (mask and 4 != 0) Size(scope.size.width - x, scope.size.height - y) else Size(w, h),
        if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(rx, ry),
        if (mask and 16 != 0 || style == null) Fill else style,
    )
}
