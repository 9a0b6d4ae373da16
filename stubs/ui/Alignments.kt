package ui

import androidx.compose.ui.Alignment

/** Alignment.Vertical (Compose UI) under the name its callers use. */
interface VerticalAlignment : Alignment.Vertical

/** Compose UI's Alignment constants. */
object Alignments {
    @JvmField val CENTER_VERTICALLY: VerticalAlignment = object : VerticalAlignment, Alignment.Vertical by Alignment.CenterVertically {}
}
