package app.ui

import androidx.compose.ui.graphics.Color
import app.ui.compose2.Palette

val TextPrimary: Color get() = Palette.textPrimary
val TextSecondary: Color get() = Palette.textSecondary
