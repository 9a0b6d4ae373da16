package app.chat

/** The chat screen's view model as the recording tasks name it (ChatActivity.chatViewModel). */
typealias ChatController = chat.ChatViewModel
