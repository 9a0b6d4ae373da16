@file:JvmName("j0_2")

package s4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Compose ui-text TextLayoutInput(...), overflow as TextOverflow's int value and constraints packed. */
fun j0_2(
    text: AnnotatedString, style: TextStyle, placeholders: List<AnnotatedString.Range<Placeholder>>, maxLines: Int, softWrap: Boolean,
    overflow: Int, density: Density, layoutDirection: LayoutDirection, fontFamilyResolver: FontFamily.Resolver, constraints: Long,
): TextLayoutInput = TextLayoutInput(
    text, style, placeholders, maxLines, softWrap,
    app.compose.content.textOverflow(overflow),
    density, layoutDirection, fontFamilyResolver, Constraints(constraints),
)

/** Compose ui-text TextLayoutResult(input, multiParagraph, size), the size packed (width high, height low). */
fun k0_2(input: TextLayoutInput, multiParagraph: MultiParagraph, size: Long): TextLayoutResult =
    TextLayoutResult(input, multiParagraph, IntSize((size shr 32).toInt(), size.toInt()))
