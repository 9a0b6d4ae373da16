package app.base

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Compose SolidColor from a packed colour. */
fun SolidBrush(color: Long): Brush = SolidColor(Color(color.toULong()))
