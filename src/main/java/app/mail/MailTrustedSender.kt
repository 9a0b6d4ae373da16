package app.mail

/**
 * Equality compares id, email and type together.
 */
internal data class MailTrustedSender(val id: Int, val email: String, val type: String)
