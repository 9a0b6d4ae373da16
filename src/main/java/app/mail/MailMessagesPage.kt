package app.mail

data class MailMessagesPage(
    val messages: List<MailMessageDetail>,
    val nextCursor: Long?
)
