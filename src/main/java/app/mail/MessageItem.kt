package app.mail

/**
 * Wraps a single MailMessage as a ShareItemsCoroutine.
 */
data class MessageItem(val message: MailMessage) : ShareItemsCoroutine
