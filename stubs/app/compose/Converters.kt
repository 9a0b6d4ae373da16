package app.compose

import androidx.compose.ui.layout.ContentScale

/** Compose UI's ContentScale under the readable name board.ComposableWrapper uses. */
interface Converters : ContentScale
