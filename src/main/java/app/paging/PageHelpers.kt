package app.paging

import app.mail.MailMessagesPage

object PageHelpers {
    /**
     * The page with its cursor for the next one: a page of fewer than 20 messages is the last
     * (null); otherwise the last message's date, when it has one above 0.
     */
    @JvmStatic
    fun limitEntries(page: MailMessagesPage): MailMessagesPage =
        page.copy(nextCursor = if (page.messages.size < 20) null else page.messages.last().dateInt.takeIf { it > 0L })
}
