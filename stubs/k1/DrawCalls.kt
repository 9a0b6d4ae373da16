package k1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/*
 * Compose ui-graphics and kotlinx members under the R8 names k1's callbacks call them by: DrawScope's
 * compiled drawPath/drawCircle/drawLine with their default masks (bit i = parameter i after the
 * receiver left at its default), Density.toPx(Dp) and toDp, Outline.Generic.path, Job.cancel.
 */

private val blendModes = with(BlendMode) {
    listOf(
        Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen,
        Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue,
        Saturation, Color, Luminosity,
    )
}

/** Outline.Generic.path. */
val Outline.Generic.f: Path get() = path

/** drawPath(path, brush, alpha, style). */
fun DrawScope.Companion.z(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1f else alpha, if (mask and 8 != 0 || style == null) Fill else style)

/** drawCircle(color, radius, center, style, blendMode); blendMode as its int value. */
fun DrawScope.Companion.p0(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, blendMode: Int, mask: Int) =
    scope.drawCircle(
        Color(color.toULong()), radius, if (mask and 4 != 0) scope.center else n3.a_2.unpack(center),
        style = if (mask and 16 != 0 || style == null) Fill else style,
        blendMode = if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendModes.first { it.hashCode() == blendMode },
    )

/** drawLine(color, start, end, strokeWidth). */
fun DrawScope.Companion.z0(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) =
    scope.drawLine(Color(color.toULong()), n3.a_2.unpack(start), n3.a_2.unpack(end), if (mask and 8 != 0) 0f else strokeWidth)

/** Density.toPx(Dp). */
fun DrawScope.X(dp: Float): Float = Dp(dp).toPx()

/** Density.toDp(px), as the Dp's value. */
fun DrawScope.h0(px: Float): Float = px.toDp().value

/** Job.cancel(cause). */
fun Job.c(cause: CancellationException?) = cancel(cause)

/** GraphicsLayerScope.size, packed (width bits high, height bits low). */
val androidx.compose.ui.graphics.GraphicsLayerScope.o0: Long
    get() = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/** GraphicsLayerScope.scaleX = value. */
fun androidx.compose.ui.graphics.GraphicsLayerScope.j(value: Float) { scaleX = value }

/** GraphicsLayerScope.scaleY = value. */
fun androidx.compose.ui.graphics.GraphicsLayerScope.l(value: Float) { scaleY = value }

/** GraphicsLayerScope.transformOrigin = the packed TransformOrigin (o3.x_2.h's form). */
fun androidx.compose.ui.graphics.GraphicsLayerScope.s(origin: Long) {
    transformOrigin = androidx.compose.ui.graphics.TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
}
