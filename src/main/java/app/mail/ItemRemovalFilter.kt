package app.mail

// Drops the message with the given id from a cached page and keeps its cursor.
class ItemRemovalFilter(private val itemId: Int): Function2<String, MailMessagesPage, MailMessagesPage> {
    /**
     * key is ignored. If no message has itemId, the result equals the input page.
     */
    override fun invoke(key: String, page: MailMessagesPage): MailMessagesPage =
        page.copy(
            messages = page.messages.filter { it.id != itemId },
        )
}
