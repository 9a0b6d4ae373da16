// Stand-in: foundation's private cursor-drawing lambda (kind 8 of an R8-merged lambda class), not reachable from its
// public API; written from its callers in app/board/ModuleContentCallback.kt and app/calendar/ActionLambda.kt.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ci

import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.floor

/**
 * Kind 8 (the only one made here): draws the content, then the text field's cursor at the value's selection start
 * with [brush], at the blink's current alpha.
 */
class a_2(
    private val cursorAnimation: h2.i_2,
    private val offsetMapping: OffsetMapping,
    private val value: TextFieldValue,
    private val state: y1.m0_2,
    private val brush: Brush,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        check(kind == 8) { "kind $kind is not written" }
        val draw = scope as ContentDrawScope
        draw.drawContent()
        val alpha = cursorAnimation.c.floatValue.coerceIn(0f, 1f)
        val layout = state.d()
        if (alpha != 0f && layout != null) {
            val rect = layout.getCursorRect(offsetMapping.originalToTransformed(value.selection.start))
            val width = floor(with(draw) { DefaultCursorThickness.toPx() }).coerceAtLeast(1f)
            val x = (rect.left + width / 2).coerceAtMost(draw.size.width - width / 2).coerceAtLeast(width / 2)
            draw.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
        }
        return Unit
    }
}
