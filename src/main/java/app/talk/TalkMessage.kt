/*
 * Holds one chat message. Message type, status, reactions, parameters and attachment fields have
 * defaults, so a plain comment needs only id, actorDisplayName, text and timestamp.
 */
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
    val reactions: Map<String, Int> = emptyMap(),
    val messageParameters: Map<String, TalkMessageParameter> = emptyMap(),
    val attachmentFileId: String? = null,
    val attachmentFileName: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentLink: String? = null,
) {
    /**
     * The MIME check is case-sensitive, while the extension check ignores case. For example, a
     * null MIME type with photo.PNG gives true, a MIME type of IMAGE/png with a null name gives
     * false, and both null gives false.
     */
    val isImageAttachment: Boolean
        get() = attachmentMimeType?.let { it.startsWith("image/", false) } == true || Regex("(?i)\\.(jpg|jpeg|png|gif|webp|bmp)$").containsMatchIn(attachmentFileName ?: "")
}
