package app.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// Compose ui-graphics members under the R8 names this package's compiled lambdas (LambdaDispatch) call: DrawScope's
// drawRect as q3.d_2.i, with its default mask (bit i = parameter i after the receiver left at its default), Path
// (o3.h_2), GraphicsLayerScope (o3.i0_2) and Shape (o3.l0_2).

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

/** Path.translate(offset), the offset packed (the caller holds the path in a nullable var). */
fun Path?.i(offset: Long) = this!!.translate(n3.a_2.unpack(offset))

/** GraphicsLayerScope.shape. */
fun GraphicsLayerScope.q(shape: Shape) {
    this.shape = shape
}

/** GraphicsLayerScope.clip. */
fun GraphicsLayerScope.f(clip: Boolean) {
    this.clip = clip
}

/** Shape.createOutline(size, layoutDirection, density), the size packed. */
fun Shape.a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    n3.a_2.unpack(size).let { createOutline(Size(it.x, it.y), layoutDirection, density) }
