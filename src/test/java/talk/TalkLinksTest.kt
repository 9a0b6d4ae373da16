/*
 * Checks extractCallToken, stripFragment and mentionToken on sample paths and mentions.
 */
package talk

import app.talk.TalkMention
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TalkLinksTest {

    @Test
    fun callLinkGivesRoomToken() {
        assertEquals("abc", extractCallToken("/index.php/call/abc"))
        // The token ends at the next '/', so the rest of the path, the query and the fragment are
        // ignored.
        assertEquals("abc", extractCallToken("/call/abc/x?y#z"))
        assertNull(extractCallToken(null))
        assertNull(extractCallToken("/apps/spreed/abc"))
        // An empty segment after /call/ gives null.
        assertNull(extractCallToken("/call/"))
        assertEquals("https://h/call/abc", stripFragment("https://h/call/abc#x"))
    }

    @Test
    fun mentionTokenQuotesOddIds() {
        // Dots, hyphens, underscores and '@' are left without quotes.
        assertEquals("@alice.b-c_d@x", mentionToken(TalkMention("alice.b-c_d@x", "other", "Alice", "users")))
        // A blank mention id falls back to id; a '/' or space needs quotes.
        assertEquals("@\"guest/abc\"", mentionToken(TalkMention("", "guest/abc", "Guest", "guests")))
        assertEquals("@\"Jo Doe\"", mentionToken(TalkMention("Jo Doe", "", "Jo", "users")))
    }
}
