/*
 * Holds one page of messages and the cursor for the next page.
 */
package app.mail

data class MailMessagesPage(
    val messages: List<MailMessage>,
    val nextCursor: Long?
)
