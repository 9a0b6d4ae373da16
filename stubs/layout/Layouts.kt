package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose foundation-layout padding (dp) and Spacer. */
object Layouts {
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Spacer(modifier) with the caller's composer. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = LayoutComposables.spacer(modifier, composer)
}
