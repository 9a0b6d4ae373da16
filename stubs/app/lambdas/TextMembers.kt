package app.lambdas

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles

// Compose ui-text members under the R8 names this package's compiled lambdas (LambdaDispatch) read: the link's range
// (s4.e_2) and styles (s4.m_2), SpanStyle (s4.f0_2), TextLayoutResult (s4.k0_2) with its input and paragraphs.

/** AnnotatedString.Range: a item, b start, c end. */
val <T> AnnotatedString.Range<T>.a: T get() = item
val AnnotatedString.Range<*>.b: Int get() = start
val AnnotatedString.Range<*>.c: Int get() = end

/** LinkAnnotation.styles. */
fun LinkAnnotation.a(): TextLinkStyles? = styles

/** TextLinkStyles: a style, b focusedStyle, c hoveredStyle, d pressedStyle. */
val TextLinkStyles.a: SpanStyle? get() = style
val TextLinkStyles.b: SpanStyle? get() = focusedStyle
val TextLinkStyles.c: SpanStyle? get() = hoveredStyle
val TextLinkStyles.d: SpanStyle? get() = pressedStyle

/** SpanStyle.merge(other). */
fun SpanStyle.c(other: SpanStyle?): SpanStyle = merge(other)

/** TextLayoutResult: a layoutInput, b multiParagraph, b(offset) the character's bounding box, h(start, end) the range's path. */
val TextLayoutResult.a: TextLayoutInput get() = layoutInput
val TextLayoutResult.b: MultiParagraph get() = multiParagraph
fun TextLayoutResult.b(offset: Int): Rect = getBoundingBox(offset)
fun TextLayoutResult.h(start: Int, end: Int): Path = getPathForRange(start, end)

/** TextLayoutInput.text. */
val TextLayoutInput.a: AnnotatedString get() = text

/** MultiParagraph.getLineForOffset(offset). */
fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)

/** Rect: a left, b top. */
val Rect.a: Float get() = left
val Rect.b: Float get() = top
