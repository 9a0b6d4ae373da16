package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose foundation-layout Spacer inside a column. */
object LayoutColumn {
    /** Spacer(modifier) with the caller's composer. */
    @JvmStatic
    fun addSpacer(composer: Composer, modifier: Modifier) = LayoutComposables.spacer(modifier, composer)
}
