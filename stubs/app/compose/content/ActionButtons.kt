package app.compose.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.composeWith

/** Stand-in: a library button's content under an invented name; only passed on (DelegatingComposable variant 3). */
class ButtonContent

/** Stand-in for a library button composable (DelegatingComposable variant 3 restarts it); nothing tells what it draws. */
object ActionButtons {
    @JvmStatic
    fun FloatingAction(modifier: Modifier, content: ButtonContent, number: Int, flag: Boolean, composer: Composer, changed: Int) =
        composeWith(composer) { Box(modifier) }
}
