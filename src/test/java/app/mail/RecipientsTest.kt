package app.mail

import adapter.MailApi
import org.junit.Assert.assertEquals
import org.junit.Test

/** The To/Cc/Bcc fields of the compose form as the send button hands them to the server. */
class RecipientsTest {

    @Test
    fun typedRecipientsSplitOnCommasAndSemicolonsAndKeepTheirNames() {
        assertEquals(
            listOf(
                MailRecipient("ann@test", "Ann Lee"),
                MailRecipient("bob@test", "bob@test"),
                MailRecipient("cy@test", "cy@test"),
            ),
            MailApi.parseRecipients("\"Ann Lee\" <ann@test>; bob@test,, <cy@test> ;"),
        )
        assertEquals(emptyList<MailRecipient>(), MailApi.parseRecipients("  "))
    }
}
