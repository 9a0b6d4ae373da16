// Stand-in: a menu row composable that the first commit reaches only through its restart lambda (SwitchedContent kind 2);
// its library is not identified, so this is its plainest working form over Material 3.
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What SwitchedContent passes on with the row; nothing reads it. */
class MarkAsReadJob

object ButtonGroup {
    /** The row: [title], then [trailing]; while [enabled] a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun show(
        title: @Composable () -> Unit, onClick: callbacks.Action, modifier: Modifier = Modifier,
        trailing: (@Composable () -> Unit)? = null, enabled: Boolean = true, job: MarkAsReadJob? = null,
        key: keys.ChatKey? = null
    ) {
        Row(
            modifier.fillMaxWidth().clickable(enabled) { onClick.run() }.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.weight(1f)) { title() }
            trailing?.invoke()
        }
    }
}
