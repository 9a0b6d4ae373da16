package app.chat.model

/** A chat message as the message list holds it. */
typealias ChatItem = messages.ChatMessage
