package app.talk.model

/** A chat message as the chat screens show it. */
typealias ChatItem = messages.ChatMessage
