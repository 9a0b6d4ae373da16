/*
 * Top-level colour names for the UI. Each getter reads Palette on every access instead of storing
 * a value.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import app.ui.compose2.Palette

val TextPrimary: Color get() = Palette.textPrimary
val TextSecondary: Color get() = Palette.textSecondary
val Accent: Color get() = Palette.accent
val AccentStart: Color get() = Palette.gradientStart
val AccentEnd: Color get() = Palette.gradientEnd
val CardSurface: Color get() = Palette.white
val ErrorRed: Color get() = Palette.error
