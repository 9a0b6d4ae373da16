package hi

/** ChatKit IMessage (commons.models): a chat message as the message list shows it, the app's messages.ChatMessage. */
typealias a_2 = messages.ChatMessage
