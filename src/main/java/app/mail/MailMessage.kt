/*
 * Immutable summary of one message, holding sender, subject, preview, a Long dateInt, flags and
 * tags.
 */
package app.mail

data class MailMessage(
    @JvmField val id: Int,
    val subject: String,
    val from: String,
    val fromEmail: String,
    val preview: String,
    val dateInt: Long,
    val flags: MailMessageFlags,
    val tags: List<MailTag>,
)
