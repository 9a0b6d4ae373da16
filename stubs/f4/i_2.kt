package f4

import androidx.compose.ui.layout.ContentScale

/** Compose ui ContentScale under its R8 name. */
interface i_2 : ContentScale
