/*
 * Holds one mail recipient's address together with a display label.
 */
package app.mail

data class MailRecipient(
    val email: String,
    val label: String,
)
