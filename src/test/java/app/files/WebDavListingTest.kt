/*
 * Checks that listing a folder sends a depth-1 PROPFIND to the user's percent-encoded WebDAV path
 * and turns the multistatus reply into a list of file items. The mock server answers once with
 * three entries: the folder itself, a subfolder with a file id, and a file with a size, a
 * favourite flag and a modification time. The test then reads back the recorded request and
 * compares the returned list with the expected one.
 */
package app.files

import org.robolectric.RuntimeEnvironment
import app.auth.AuthSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The files tab's folder listing: a depth-1 PROPFIND on the user's WebDAV folder. */
@RunWith(RobolectricTestRunner::class)
class WebDavListingTest {
    /**
     * One server per test instance; tearDown shuts it down after each test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wraps props in a single response/propstat block, so each call gives one multistatus entry
     * for its href.
     */
    private fun entry(href: String, props: String) =
        "<d:response><d:href>$href</d:href><d:propstat><d:prop>$props</d:prop></d:propstat></d:response>"

    @Test
    fun listingAFolderGivesItsChildrenWithoutTheFolderItself() {
        server.enqueue(
            MockResponse().setResponseCode(207).setBody(
                "<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\" xmlns:oc=\"http://owncloud.org/ns\">" +
                    entry("/remote.php/dav/files/alice/My%20Docs/", "<d:resourcetype><d:collection/></d:resourcetype>") +
                    entry("/remote.php/dav/files/alice/My%20Docs/Zeta/", "<d:resourcetype><d:collection/></d:resourcetype><oc:fileid>7</oc:fileid>") +
                    entry(
                        "/remote.php/dav/files/alice/My%20Docs/a%2Bb.txt",
                        "<d:resourcetype/><d:getcontentlength>12</d:getcontentlength><oc:favorite>1</oc:favorite>" +
                            "<d:getlastmodified>Tue, 01 Oct 2024 10:00:00 GMT</d:getlastmodified>",
                    ) +
                    "</d:multistatus>",
            ),
        )
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val client = WebDavClient(RuntimeEnvironment.getApplication())

        // The folder name has a space in it; the request path asserted below shows it sent as %20,
        // with a trailing slash for a collection.
        val items = client.list(session, "My Docs")

        val request = server.takeRequest()
        assertEquals("PROPFIND", request.method)
        assertEquals("1", request.getHeader("Depth"))
        assertEquals("/remote.php/dav/files/alice/My%20Docs/", request.path)
        // The entry whose href is the requested folder itself is left out. Hrefs are decoded, so
        // a%2Bb.txt becomes a+b.txt, and a collection resourcetype marks a directory. lastModified
        // is the getlastmodified header in epoch milliseconds.
        assertEquals(
            listOf(
                FileItem("Zeta", true, "My Docs/Zeta", fileId = 7L),
                FileItem("a+b.txt", false, "My Docs/a+b.txt", lastModified = 1727776800000, size = 12, favorite = true),
            ),
            items,
        )
    }
}
