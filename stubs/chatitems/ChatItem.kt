package chatitems

/** The chat screen's message (messages.ChatMessage) under the name the reactions dialog uses. */
typealias ChatItem = messages.ChatMessage
