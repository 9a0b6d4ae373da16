package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.Palette

/** The colour of destructive actions, e.g. "Удалить". */
val error: Color get() = Palette.error
