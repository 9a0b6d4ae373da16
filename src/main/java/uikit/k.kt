package uikit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import messages.ChatItem

/** Kind 4: a message's thread header below its title: the reply count; a tap hands the message to [onOpen]. */
class k(val kind: Int, val message: ChatItem, val onOpen: (Any?) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(
                "\u041e\u0442\u0432\u0435\u0442\u043e\u0432: ${message.threadReplies ?: 0}",
                Modifier.clickable { onOpen(message) }.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.primary,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
