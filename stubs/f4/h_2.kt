package f4

import androidx.compose.ui.layout.ContentScale

/** Compose ui ContentScale.Companion under its R8 name: a Crop, b Fit, d Inside. */
object h_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val d: ContentScale = ContentScale.Inside
}
