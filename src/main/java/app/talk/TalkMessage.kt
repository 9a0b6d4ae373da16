package app.talk

data class TalkMessage(
    val id: Long,
    val actorDisplayName: String,
    val actorId: String = "",
    val text: String,
    val timestamp: Long,
    val messageType: String = "comment",
    val status: MessageStatus = MessageStatus.SENT,
    val replyToId: Long? = null,
    val reactions: Map<*, *> = emptyMap<Any, Any>(),
    val messageParameters: Map<*, *> = emptyMap<Any, Any>(),
    val attachmentFileId: String? = null,
    val attachmentFileName: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentLink: String? = null,
) {
    /**
     * True when the MIME type starts with "image/" or the file name ends in a listed image
     * extension in any case. For example, "IMG_1.PNG" with no MIME type qualifies.
     */
    val isImageAttachment: Boolean
        get() = attachmentMimeType?.let { it.startsWith("image/", false) } == true || Regex("(?i)\\.(jpg|jpeg|png|gif|webp|bmp)$").containsMatchIn(attachmentFileName ?: "")
}
