package theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A menu entry's label (app.chat.ui.ComposeContentLambda kind 5): [text] as plain text. */
class LabelText(private val text: String, kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { Text(text) } as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
