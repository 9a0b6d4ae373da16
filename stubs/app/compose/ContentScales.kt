package app.compose

import androidx.compose.ui.layout.ContentScale

/** Compose UI's ContentScale constants. */
object ContentScales {
    @JvmField val FIT: ContentScale = ContentScale.Fit
}
