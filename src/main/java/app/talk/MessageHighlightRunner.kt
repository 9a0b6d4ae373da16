/*
 * When a highlight message id is set, this scrolls the list to the group holding that message,
 * waits 2.5 seconds, then calls onHighlightDone.
 */
package app.talk

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

suspend fun runMessageHighlight(
    chatState: TalkUiState,
    messageGroups: List<ChatItem>,
    listState: LazyListState,
    onHighlightDone: () -> Unit,
) {
    val highlightId = chatState.highlightMessageId ?: return
    val index = messageGroups.indexOfFirst { chatItem -> chatItem is MessageGroup && chatItem.messages.any { it.id == highlightId } }
    // If no MessageGroup holds the id, index is -1, nothing scrolls, and onHighlightDone is never
    // called.
    if (index >= 0) {
        listState.animateScrollToItem(
            index,
        )
        delay(
            2500L,
        )
        onHighlightDone()
    }
}
