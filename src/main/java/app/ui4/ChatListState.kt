package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.collections.ChatItem
import users.ConversationUser
import runtime.composeWith

/**
 * A chat message list as its compiled callers reach it: the signed-in [currentUser] (ListItemLambda kind 0 marks
 * the other users' messages by it), the [colors] its loading placeholders take (UiActionFunction kind 0) and
 * [ChatItemRow], one message.
 */
class ChatListState(@JvmField val currentUser: ConversationUser, @JvmField val colors: app.compose.content.w0_2) {
    /** [item]'s text, at the start when another user wrote it and at the end otherwise. */
    fun ChatItemRow(item: ChatItem, state: t2.u0_2<Any?>, composer: Composer, changed: Int) = composeWith(composer) {
        Box(Modifier.fillMaxWidth()) {
            Text(item.text.orEmpty(), Modifier.align(if (item.isFromOtherUser) Alignment.CenterStart else Alignment.CenterEnd))
        }
    }
}
