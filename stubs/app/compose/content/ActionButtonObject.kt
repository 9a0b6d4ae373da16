// Stand-in: a button composable that the first commit reaches only through its restart lambda (SwitchedContent kind 3);
// its library is not identified, so this is its plainest working form: Material 3's Button.
package app.compose.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What SwitchedContent kind 3 passes on as the button's colours; nothing reads it. */
class ButtonColors

object ActionButton {
    /** A button of [content]; while [enabled] a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun render(
        onClick: callbacks.Action, modifier: Modifier = Modifier, enabled: Boolean = true, label: labels.LabelSpec? = null,
        colors: ButtonColors? = null, key: keys.ChatKey? = null, content: @Composable RowScope.() -> Unit
    ) {
        Button(onClick = { onClick.run() }, modifier = modifier, enabled = enabled, content = content)
    }
}
