package items

/** A chat message as the message sheets pass it on (ReferenceInvoker kinds 2 to 6). */
typealias ChatItem = messages.ChatMessage
