@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Compose ui-text layout members under the R8 names this package's compiled measure policy (TextLayoutMeasurePolicy)
// reads: TextLayoutResult (s4.k0_2), TextLayoutInput, MultiParagraph and its intrinsics, TextStyle (s4.n0_2).

/** TextLayoutResult: a layoutInput, b multiParagraph, c size (packed, width high), d firstBaseline, e lastBaseline. */
val TextLayoutResult.a: TextLayoutInput get() = layoutInput
val TextLayoutResult.b: MultiParagraph get() = multiParagraph
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
val TextLayoutResult.d: Float get() = firstBaseline
val TextLayoutResult.e: Float get() = lastBaseline

/** TextLayoutInput's fields in order, overflow as TextOverflow's int value and constraints packed. */
val TextLayoutInput.a: AnnotatedString get() = text
val TextLayoutInput.b: TextStyle get() = style
val TextLayoutInput.c: List<AnnotatedString.Range<Placeholder>> get() = placeholders
val TextLayoutInput.d: Int get() = maxLines
val TextLayoutInput.e: Boolean get() = softWrap
val TextLayoutInput.f: Int get() = overflow.value
val TextLayoutInput.g: Density get() = density
val TextLayoutInput.h: LayoutDirection get() = layoutDirection
val TextLayoutInput.i: FontFamily.Resolver get() = fontFamilyResolver
val TextLayoutInput.j: Long get() = constraints.value

/** MultiParagraph: a its intrinsics, d width, e height, b(line) the line's bottom. */
val MultiParagraph.a: MultiParagraphIntrinsics get() = intrinsics
val MultiParagraph.d: Float get() = width
val MultiParagraph.e: Float get() = height
fun MultiParagraph.b(lineIndex: Int): Float = getLineBottom(lineIndex)

/** MultiParagraphIntrinsics.hasStaleResolvedFonts. */
fun MultiParagraphIntrinsics.b(): Boolean = hasStaleResolvedFonts

/** TextStyle.hasSameLayoutAffectingAttributes(other). */
fun TextStyle.c(other: TextStyle): Boolean = hasSameLayoutAffectingAttributes(other)
