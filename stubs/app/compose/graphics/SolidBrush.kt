package app.compose.graphics

import androidx.compose.ui.graphics.Brush

/** Compose SolidColor from a packed colour (app.base.SolidBrush) under this package's name. */
fun SolidBrush(color: Long): Brush = app.base.SolidBrush(color)
