package app.talk

/**
 * One row of the chat list: a [DateSeparator], the [UnreadMarker], a [SystemLine] or a
 * [MessageGroup].
 */
abstract class ChatItem
