package uikit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.lockscreen.SharedHelpers
import messages.ChatItem

/**
 * Kind 4: a message's thread header below its title: the first commit's reply-count button
 * (SharedHelpers.ThreadRepliesText); a tap hands the message to [onOpen].
 */
class k(val kind: Int, val message: ChatItem, val onOpen: (Any?) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            SharedHelpers.ThreadRepliesText(message.threadReplies ?: 0) { onOpen(message) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
