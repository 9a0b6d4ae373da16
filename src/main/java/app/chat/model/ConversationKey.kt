package app.chat.model

/**
 * A row of the chat store's ChatBlocks table: a run of one conversation's (or one thread's)
 * messages held locally, up to [newestMessageId]. It has the columns the store's queries name.
 */
data class ConversationKey(
    val id: Long,
    val internalConversationId: String,
    val threadId: Long?,
    val newestMessageId: Long,
)
