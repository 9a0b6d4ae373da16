package app.mail

/**
 * Mailbox ids, quotaPercentage and both host names may be null, while the other fields are always
 * required.
 */
data class MailAccountSettings(
    val id: Int,
    val email: String,
    val name: String,
    val signature: String,
    val draftsMailboxId: Int?,
    val sentMailboxId: Int?,
    val trashMailboxId: Int?,
    val archiveMailboxId: Int?,
    val junkMailboxId: Int?,
    val searchBody: Boolean,
    val classificationEnabled: Boolean,
    val signatureAboveQuote: Boolean,
    val imipCreate: Boolean,
    val quotaPercentage: Int?,
    val imapHost: String?,
    val smtpHost: String?
)
