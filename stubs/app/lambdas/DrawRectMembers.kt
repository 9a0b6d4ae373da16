package app.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// Compose ui-graphics DrawScope member under the R8 name this package's compiled lambdas (LambdaDispatch) call as
// q3.d_2.i, with its default mask (bit i = parameter i after the receiver left at its default).

/** drawRect(brush, topLeft, size, alpha, style). */
fun DrawScope.Companion.i(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
    val (x, y) = if (mask and 2 != 0) Offset.Zero else n3.a_2.unpack(topLeft)
    val (w, h) = n3.a_2.unpack(size)
    scope.drawRect(
        brush,
        Offset(x, y),
        if (mask and 4 != 0) Size(scope.size.width - x, scope.size.height - y) else Size(w, h),
        if (mask and 8 != 0) 1f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
    )
}
