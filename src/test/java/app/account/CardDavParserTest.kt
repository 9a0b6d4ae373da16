/*
 * Tests two pure CardDavParser helpers used by the contacts sync, so no server is needed. The
 * first builds a change tag per address book from a PROPFIND multistatus. The second resolves a
 * server href against the address-book base URL.
 */
package app.account

import org.junit.Assert.assertEquals
import org.junit.Test

/** The contacts sync's change check: one "href=tag" line per address book, whatever the namespace prefix. */
class CardDavParserTest {
    @Test
    fun collectionTagsListEachBookOnceSortedAndSkipBooksWithoutTag() {
        // Three entries: a book with a sync-token, the home with an empty prop, and a book written
        // with unprefixed elements and a getctag.
        val xml = """
            <d:multistatus xmlns:d="DAV:" xmlns:cs="http://calendarserver.org/ns/">
              <d:response><d:href>/remote.php/dav/addressbooks/users/u/work/</d:href>
                <d:propstat><d:prop><d:sync-token>http://s/ns/sync/7</d:sync-token></d:prop></d:propstat></d:response>
              <d:response><d:href>/remote.php/dav/addressbooks/users/u/</d:href>
                <d:propstat><d:prop/></d:propstat></d:response>
              <response><href>/remote.php/dav/addressbooks/users/u/contacts/</href>
                <propstat><prop><cs:getctag>42</cs:getctag></prop></propstat></response>
            </d:multistatus>
        """.trimIndent()
        // Lines are sorted by href and joined by newline with no trailing one; both sync-token and
        // getctag count as the tag.
        assertEquals(
            "/remote.php/dav/addressbooks/users/u/contacts/=42\n/remote.php/dav/addressbooks/users/u/work/=http://s/ns/sync/7",
            CardDavParser.collectCollectionTags(xml),
        )
    }

    @Test
    fun hrefsResolveAgainstTheServerRootOrTheBook() {
        val base = "https://cloud.test/remote.php/dav/addressbooks/users/u/"
        // An absolute path replaces the base path on the same host.
        assertEquals("https://cloud.test/remote.php/dav/addressbooks/users/u/work/", CardDavParser.resolveUrl(base, "/remote.php/dav/addressbooks/users/u/work/"))
        // A relative name is appended to the base path.
        assertEquals("https://cloud.test/remote.php/dav/addressbooks/users/u/contacts", CardDavParser.resolveUrl(base, "contacts"))
        // A full URL is returned as it is.
        assertEquals("https://other.test/x", CardDavParser.resolveUrl(base, "https://other.test/x"))
        // A book under a path of its own, absent from the base, keeps the server's path as given.
        assertEquals("https://dav.test/addressbooks/u/work/", CardDavParser.resolveUrl("https://dav.test/addressbooks/u/", "/addressbooks/u/work/"))
    }
}
