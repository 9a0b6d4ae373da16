@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.chat.ui

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import w4.FontMembers

// Compose ui-text font members under the R8 names this package's compiled lambdas read.

/** FontFamily.Resolver.resolve(family, weight, style, synthesis). */
fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    FontMembers.resolve(this, family, weight, style, synthesis)

/** TypefaceResult.Immutable's value. */
val androidx.compose.ui.text.font.TypefaceResult.Immutable.s: Any get() = value
