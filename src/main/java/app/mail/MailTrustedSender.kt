/*
 * Immutable record of a trusted sender's id, email address and type.
 */
package app.mail

data class MailTrustedSender(val id: Int, val email: String, val type: String)
