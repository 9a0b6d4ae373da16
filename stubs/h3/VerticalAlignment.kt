package h3

import androidx.compose.ui.Alignment

/** Alignment.Vertical (Compose UI) under the name its callers use. */
interface VerticalAlignment : Alignment.Vertical
