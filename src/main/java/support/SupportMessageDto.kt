package support

/** One message of a ticket's chat; a lone "." is the body of attachment-only messages. */
data class SupportMessageDto(
    val id: Long,
    val text: String,
    val createdAt: String,
    val isMine: Boolean,
    val authorName: String,
    val attachments: List<SupportAttachment>,
    val isRead: Boolean,
)

/** A file attached to a ticket message; size is in bytes, null when unknown. */
data class SupportAttachment(
    val attachmentId: Long,
    val name: String,
    val size: Long?,
    val mimeType: String?,
)
