/*
 * Immutable value holding one message's account, recipients, preview, optional schedule time,
 * failure flag and status.
 */
package app.mail

data class MailOutboxMessage(
    val id: Int,
    val accountId: Int,
    val subject: String?,
    val toRecipients: String,
    val preview: String,
    val updatedAt: Long,
    val sendAt: Long?,
    val failed: Boolean,
    val status: Int
)
