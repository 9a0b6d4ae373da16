@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.chat4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextForegroundStyle

// Compose text and graphics members under the R8 names ChatStateHandler's text field drawing (kind 11) reads:
// TextLayoutResult (s4.k0_2), its input, MultiParagraph, TextStyle, TextForegroundStyle, Paint and Canvas (o3.p_2).

/** TextLayoutResult.layoutInput. */
val TextLayoutResult.a: TextLayoutInput get() = layoutInput

/** TextLayoutResult.multiParagraph. */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph

/** TextLayoutResult.size, packed (width in the high 32 bits). */
val TextLayoutResult.c: Long get() = this.size.packedValue

/** TextLayoutResult.getPathForRange(start, end). */
fun TextLayoutResult.h(start: Int, end: Int): Path = getPathForRange(start, end)

/** TextLayoutInput.style. */
val TextLayoutInput.b: TextStyle get() = style

/** TextLayoutInput.overflow as TextOverflow's int. */
val TextLayoutInput.f: Int get() = overflow.value

/** TextStyle.spanStyle. */
val TextStyle.a: SpanStyle get() = toSpanStyle()

/** TextStyle.color, packed. */
fun TextStyle.b(): Long = color.value.toLong()

/** MultiParagraph.didExceedMaxLines. */
val MultiParagraph.c: Boolean get() = didExceedMaxLines

/** MultiParagraph.width. */
val MultiParagraph.d: Float get() = width

/** MultiParagraph.height. */
val MultiParagraph.e: Float get() = height

/** TextForegroundStyle.alpha. */
fun TextForegroundStyle.a(): Float = this.alpha

/** TextForegroundStyle.color, packed. */
fun TextForegroundStyle.b(): Long = this.color.value.toLong()

/** TextForegroundStyle.brush. */
fun TextForegroundStyle.c(): Brush? = this.brush

/** Paint.color = the packed color. */
fun Paint.h(color: Long) {
    this.color = Color(color.toULong())
}

/** Canvas.save. */
fun Canvas.g() = save()

/** Canvas.restore. */
fun Canvas.p() = restore()

/** Canvas.drawPath(path, paint). */
fun Canvas.s(path: Path, paint: Paint) = drawPath(path, paint)
