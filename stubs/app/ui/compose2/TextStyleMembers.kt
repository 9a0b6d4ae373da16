@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

// Compose ui-text members under the R8 names this package's compiled lambdas (SwitchLambda) read: TextStyle (s4.n0_2)
// and its SpanStyle (s4.f0_2) with the font style and synthesis.

/** TextStyle.spanStyle. */
val TextStyle.a: SpanStyle get() = spanStyle

/** SpanStyle: c fontWeight, d fontStyle, e fontSynthesis, f fontFamily. */
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val SpanStyle.f: FontFamily? get() = fontFamily

/** FontStyle.value. */
val FontStyle.a: Int get() = value

/** FontSynthesis.value (internal there). */
val FontSynthesis.a: Int get() = value
