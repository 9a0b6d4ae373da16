package chatmodel

/** A chat message under the name the pinned-message bar and the scheduled-message edit (ComposeLambdaDispatcher kinds 1 and 2) give it. */
typealias ChatItem = messages.ChatMessage
