package chats

/** A conversation in the chats list: the Talk room as the server lists it. */
typealias ConversationItem = app.talk.TalkRoom

/** The chats list's tabs. */
enum class ChatsTab { All, Favorites }

/** What the chats list shows. */
data class ChatsUiState(
    val isLoading: Boolean = false,
    val items: List<ConversationItem> = emptyList(),
    val favorites: List<ConversationItem> = emptyList(),
    val searchQuery: String = "",
    val selectedTab: ChatsTab = ChatsTab.All,
    val errorMessage: String? = null,
    val isServerError: Boolean = false,
    val snackbarMessage: String? = null,
)
