package app.typography

import androidx.compose.ui.Alignment

/** Compose UI's Alignment under the readable name board.ComposableWrapper uses (an image's alignment). */
interface TypographyStyle : Alignment
