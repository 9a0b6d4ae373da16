@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

// Compose members under the R8 names this package's compiled lambdas (ComposeContentLambda) read: SpanStyle (s4.f0_2)
// with its font style and synthesis, and RowScope (q1.r1_2).

/** SpanStyle: c fontWeight, d fontStyle, e fontSynthesis, f fontFamily. */
val SpanStyle.c: FontWeight? get() = fontWeight
val SpanStyle.d: FontStyle? get() = fontStyle
val SpanStyle.e: FontSynthesis? get() = fontSynthesis
val SpanStyle.f: FontFamily? get() = fontFamily

/** FontStyle.value. */
val FontStyle.a: Int get() = value

/** FontSynthesis.value (internal there). */
val FontSynthesis.a: Int get() = value

/** RowScope.weight(weight, fill). */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
