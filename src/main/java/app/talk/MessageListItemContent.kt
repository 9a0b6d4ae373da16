/*
 * Builds one lazy-list row from the ChatItem at the given index. Date separators, the unread
 * marker, system lines and message groups each get their own composable. invoke wraps row in a
 * composable lambda and runs it with the list's composer. Message groups receive the highlight id
 * from chatState, and any action they report is written into the shared actionState.
 */
package app.talk

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import app.ui.compose2.Palette as ThemeColors

class MessageListItemContent(
    private val items: List<ChatItem>,
    private val messageActions: AuthSession,
    private val chatState: TalkUiState,
    private val onItemAction: Function2<*, *, *>,
    private val actionState: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // The lazy list calls item content in its compiled form; the row itself is composed below.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (@Composable { row(scope, index) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    @Composable
    fun row(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be within items, because items[index] throws for any position outside the
        // list.
        val chatItem = items[index]
        when (chatItem) {
            is DateSeparator -> sectionTitle(chatItem.label, null)
            // The unread marker is matched by equality with its single INSTANCE, not by type.
            UnreadMarker.INSTANCE -> unreadDivider(null)
            is SystemLine ->
                Text(
                    chatItem.text,
                    Modifier.fillMaxWidth(1.0f).padding(vertical = 4.dp),
                    color = ThemeColors.surfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            is MessageGroup -> {
                // The lambda stores whatever value the group reports into actionState, so the
                // chosen action outlives this row's composition.
                MessageGroupItem(
                    messageActions,
                    chatItem,
                    null,
                    chatState.highlightMessageId,
                    { actionState.value = it },
                    onItemAction,
                )
            }
        }
    }
}
