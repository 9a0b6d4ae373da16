package screen

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import runtime.composeWith

/** What the Talk screens set up before their content (ComposeLambdaDispatcher kinds 4 and 17). */
object ScreenDefaults {
    /** Gives the status bar dark icons in the light theme and light ones in the dark theme; changed flags first. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Apply(changed: Int, composer: Composer) = composeWith(composer) { StatusBar() }

    @Composable
    private fun StatusBar() {
        val view = LocalView.current
        val dark = isSystemInDarkTheme()
        SideEffect {
            val activity = view.context as? Activity ?: return@SideEffect
            WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars = !dark
        }
    }
}
