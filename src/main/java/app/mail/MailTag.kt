/*
 * Holds one mail tag's id, display name, color hex and IMAP label.
 */
package app.mail

data class MailTag(
    val id: Long,
    val displayName: String,
    val colorHex: String,
    val imapLabel: String
)
