/*
 * Carries one mail push's title and body with an optional mailbox id, message id and URL.
 */
package app.calls

data class MailNotification(
    val title: String,
    val body: String,
    val mailboxId: Int?,
    val messageId: Int?,
    val url: String?,
) : PushPayload() {
    override fun toString(): String =
        "Mail(title=$title, body=$body, mailboxId=$mailboxId, messageId=$messageId, url=$url)"
}
