package app.talk.state

/** The chat list loaded (chat.ChatViewModel.chatListState, ChatLoadHandler kind 1). */
class ChatListState(val list: List<*>) : UiEvent
