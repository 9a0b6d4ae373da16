package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.calendar.ViewMode

/** A view-mode menu entry's text (ScreenLambda kind 4): the mode's label; [selected] is the mode shown now. */
class ComposableText(private val kind: Int, private val selected: String, private val mode: ViewMode) :
    Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { Text(mode.label) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
