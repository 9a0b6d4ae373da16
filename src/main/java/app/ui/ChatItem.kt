package app.ui

/** A chat message as the message sheets pass it on. */
typealias ChatItem = messages.ChatMessage
