package screen

import androidx.compose.runtime.Composer
import app.ui.ApplySystemBars
import runtime.composeWith

/** What the Talk screens set up before their content (ComposeLambdaDispatcher kinds 4 and 17). */
object ScreenDefaults {
    /** The system bars as app.ui.ApplySystemBars sets them, on the caller's composer; changed flags first. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Apply(changed: Int, composer: Composer) = composeWith(composer) { ApplySystemBars() }
}
