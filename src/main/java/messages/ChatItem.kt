package messages

/** The chat screen's message under the name the thread header uses. */
typealias ChatItem = ChatMessage
