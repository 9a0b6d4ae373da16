package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The tag field's decoration (app.board.ModuleContentCallback kind 1): the placeholder while no tag and no text is entered, then the field. */
class TagFieldDecoration(
    private val text: String,
    private val placeholder: String,
    private val tags: List<*>,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box {
            if (text.isEmpty() && tags.isEmpty()) Text(placeholder)
            innerTextField()
        }
    }
}
