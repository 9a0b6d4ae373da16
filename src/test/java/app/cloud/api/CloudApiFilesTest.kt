/*
 * Points CloudApi at a MockWebServer with queued JSON replies. Each test checks the request path
 * that was sent and how the reply was mapped into FileItem, share label or SearchHit values. The
 * replies include missing fields and an error status, to show the defaults and the empty result.
 */
package app.cloud.api

import app.auth.AuthSession
import app.files.FileItem
import app.files.SearchHit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The files app's own API as the files tab calls it: recent files and an item's shares. */
@RunWith(RobolectricTestRunner::class)
class CloudApiFilesTest {
    /**
     * A new server per test instance, and shut down after every test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The base URL is the mock server's root, so request paths can be compared in full.
     */
    private fun session() = AuthSession(server.url("/").toString(), "alice", "secret", null, false)

    @Test
    fun recentFilesJoinTheirFolderAndNameAndTellFoldersApart() {
        server.enqueue(
            MockResponse().setBody(
                """{"files":[{"id":5,"name":"a.txt","path":"/Docs/","mtime":1000,"size":3,"type":"file","mimetype":"text/plain"},
                   {"id":6,"basename":"Pics","path":"/","mtime":0,"type":"dir","favorite":true}]}""",
            ),
        )

        val files = CloudApi.fetchRecentFiles(session())

        assertEquals("/index.php/apps/files/api/v1/recent/", server.takeRequest().path)
        // The folder and name are joined without the leading slash, so "/Docs/" and "a.txt" give
        // "Docs/a.txt". An mtime of 1000 becomes 1,000,000 ms. For the folder, the basename stands
        // in for the missing name, "/" plus "Pics" gives "Pics", and the missing size becomes 0.
        assertEquals(
            listOf(
                FileItem("a.txt", false, "Docs/a.txt", fileId = 5L, lastModified = 1_000_000L, size = 3L, mimeType = "text/plain"),
                FileItem("Pics", true, "Pics", fileId = 6L, size = 0L, favorite = true),
            ),
            files,
        )
    }

    @Test
    fun sharesAreTitledByTheirKindAndLabelledByTheirPermissions() {
        server.enqueue(
            MockResponse().setBody(
                """{"ocs":{"data":[
                   {"id":1,"share_type":0,"share_with":"bob","share_with_displayname":"Bob","permissions":17},
                   {"id":2,"share_type":3,"note":"","permissions":1},
                   {"id":3,"share_type":1,"share_with":"team","permissions":19}]}}""",
            ),
        )

        val shares = CloudApi.fetchShares(session(), "Docs/x/")

        // The path "Docs/x/" is sent as "/Docs/x", with a leading slash added, the trailing one
        // dropped, and the slashes percent-encoded.
        assertEquals("/ocs/v2.php/apps/files_sharing/api/v1/shares?path=%2FDocs%2Fx&reshares=true&format=json", server.takeRequest().path)
        // A user share is labelled with its display name. A link share is labelled "Ссылка". A
        // group share without a display name uses share_with. The permissions map to labels: 17
        // gives view and share, 1 gives view, and 19 gives edit.
        assertEquals(
            listOf("Bob" to "Для просмотра и обмена", "Ссылка" to "Для просмотра", "team" to "Для редактирования"),
            shares.map { it.label to it.permissionsLabel },
        )
    }

    @Test
    fun searchHitsJoinTheirFolderAndAFailedSearchShowsNone() {
        server.enqueue(
            MockResponse().setBody(
                """{"ocs":{"data":{"entries":[
                   {"title":"a.txt","attributes":{"path":"/Docs/"},"fileId":5},
                   {"title":"Pics","attributes":{"path":"/Docs/Pics"},"type":"folder"},
                   {"name":"b.txt"}]}}}""",
            ),
        )
        // The second search gets a 500, which is used to show the empty result on failure.
        server.enqueue(MockResponse().setResponseCode(500))

        // "/Docs/" plus "a.txt" gives "Docs/a.txt". The folder entry keeps its full path
        // "Docs/Pics". An entry with only a name falls back to that name as its path.
        assertEquals(
            listOf(SearchHit("a.txt", "Docs/a.txt", false, 5L), SearchHit("Pics", "Docs/Pics", true), SearchHit("b.txt", "b.txt", false)),
            CloudApi.searchSuggestions(session(), "a b"),
        )
        // The space in the term is sent as "+".
        assertEquals("/ocs/v2.php/search/providers/files/search?term=a+b&format=json", server.takeRequest().path)
        assertEquals(emptyList<SearchHit>(), CloudApi.searchSuggestions(session(), "x"))
        // A blank query asks nothing.
        assertEquals(emptyList<SearchHit>(), CloudApi.searchSuggestions(session(), " "))
        // Only two requests reached the server, because the blank query sent none.
        assertEquals(2, server.requestCount)
    }
}
