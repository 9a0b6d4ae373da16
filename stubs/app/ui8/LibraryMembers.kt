@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.ui8

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

// Library members under the R8 names this package reads.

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

/** TextFieldPreparedSelection: b the next word's offset, f the selection (packed TextRange). */
fun TextFieldPreparedSelection.b(): Int? = getNextWordOffset()
val TextFieldPreparedSelection.f: Long get() = this.selection.packedValue
