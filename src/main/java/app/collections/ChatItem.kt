package app.collections

/** The chat screen's message under the name app.ui4.ListItemLambda (kind 0) uses. */
typealias ChatItem = messages.ChatMessage
