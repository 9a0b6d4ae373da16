package chat

/** Takes the chat events the dispatcher hands on (its kinds not otherwise listed). */
typealias ChatEventHandler = (Any?) -> Any?
