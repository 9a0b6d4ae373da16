/*
 * Every BoxScope member is delegated to parentScope, while the image members are either
 * constructor values or fixed here, with painter read through model.
 */
package app.compose.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageScope

/** Coil's RealSubcomposeAsyncImageScope over a BoxWithConstraints scope; model holds the painter it draws. */
class WorkTagDao(
    parentScope: q1.q_2,
    @JvmField val model: CallParams,
    override val contentDescription: String?,
    override val alignment: Alignment,
    override val contentScale: ContentScale,
) : SubcomposeAsyncImageScope, BoxScope by parentScope {
    /**
     * This is read through model, so it is the same painter whose state CallParams tracks.
     */
    override val painter get() = model.painter
    /**
     * These are fixed values: full opacity, no colour filter, and clipping to bounds.
     */
    override val alpha get() = DefaultAlpha
    override val colorFilter: ColorFilter? get() = null
    override val clipToBounds get() = true
}
