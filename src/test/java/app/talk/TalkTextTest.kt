/*
 * Checks two text helpers: filling placeholders in chat message text, and flattening marked-up
 * text into a single plain preview line.
 */
package app.talk

import org.junit.Assert.assertEquals
import org.junit.Test

class TalkTextTest {

    @Test
    fun messageParametersFillPlaceholders() {
        val params = mapOf(
            "mention-user1" to TalkMessageParameter("user", "Anna", "anna"),
            "file" to TalkMessageParameter("file", "report.pdf", "12"),
        )
        // A user parameter is shown as @ and its name, a file as its name, and a key absent from
        // the map as the given fallback "?".
        assertEquals(
            "@Anna sent report.pdf ?",
            resolveMessageParams("{mention-user1} sent {file} {missing}", "?", params),
        )
    }

    @Test
    fun previewIsOnePlainLine() {
        assertEquals("Bold and link", toPreviewText("**Bold**\n\nand [link](https://h/x)"))
    }
}
