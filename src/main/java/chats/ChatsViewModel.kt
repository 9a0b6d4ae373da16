package chats

import androidx.lifecycle.ViewModel

/** The chats list's view model: its state and where its conversations come from. */
class ChatsViewModel(val repository: ChatsRepository = ChatsRepository()) : ViewModel() {
    val uiState = sm.x0_2(ChatsUiState())

    /** The rows to show for [conversations] under [state]: the ones matching its search query. */
    fun buildItems(conversations: List<Any?>?, state: ChatsUiState): List<ConversationItem> =
        conversations.orEmpty().filterIsInstance<ConversationItem>()
            .filter { state.searchQuery.isBlank() || it.displayName.contains(state.searchQuery.trim(), ignoreCase = true) }
}
