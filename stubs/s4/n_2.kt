package s4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints

/**
 * Compose ui-text MultiParagraph: n_2(intrinsics, constraints, maxLines, overflow) builds one (constraints packed,
 * overflow as TextOverflow's int); j and i paint it with a brush or a packed color.
 */
object n_2 {
    operator fun invoke(intrinsics: MultiParagraphIntrinsics, constraints: Long, maxLines: Int, overflow: Int): MultiParagraph =
        MultiParagraph(intrinsics, Constraints(constraints), maxLines, app.compose.content.textOverflow(overflow))

    @JvmStatic fun j(
        paragraph: MultiParagraph, canvas: Canvas, brush: Brush, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?,
    ) = paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)

    @JvmStatic fun i(
        paragraph: MultiParagraph, canvas: Canvas, color: Long, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?,
    ) = paragraph.paint(canvas, Color(color.toULong()), shadow, decoration, drawStyle)
}
