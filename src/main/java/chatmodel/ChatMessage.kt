package chatmodel

/**
 * A chat message as the scheduled-messages and download callers (app.call.SuspendTask kinds 11, 13) see it:
 * its id, text with {placeholders}, their parameters, and the link it carries, if any.
 */
data class ChatMessage(
    val id: String? = null,
    val message: String? = null,
    val messageParameters: Map<String?, Map<String?, String?>>? = null,
    val linkUrl: String? = null,
)
