package q3

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** Compose ui-graphics DrawScope. */
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
/** Compose ui-graphics Stroke. */
typealias h_2 = Stroke

/** Stroke(width, miter, cap, join, pathEffect) with cap and join as their int values and the default mask (bits in that order). */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width = if (mask and 1 != 0) 0f else width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).first { it.hashCode() == cap },
    join = if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).first { it.hashCode() == join },
    pathEffect = null as PathEffect?,
)
