/*
 * Holds one mail message's headers, bodies, flags, attachments and tags; the getters return empty
 * strings for null bodies and alias id and hasHtmlBody.
 */
package app.mail

data class MailMessageDetail(
    val id: Int,
    val subject: String?,
    val from: String?,
    val fromEmail: String?,
    val to: String,
    val cc: String,
    val dateInt: Long,
    val bodyHtml: String?,
    val bodyPlain: String?,
    val hasHtmlBody: Boolean,
    val flags: MailMessageFlags,
    val attachments: List<MailAttachment>,
    val tags: List<MailTag>,
) {
    val htmlBody: String get() = bodyHtml.orEmpty()
    val textBody: String get() = bodyPlain.orEmpty()
    val isHtml: Boolean get() = hasHtmlBody
    val messageId: Int get() = id
}
