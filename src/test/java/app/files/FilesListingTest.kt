/*
 * Runs BrowserViewModel against a MockWebServer that answers WebDAV PROPFIND with multistatus XML
 * built by entry. The tests cover listing order and hidden-file filtering, reversing the sort,
 * loading shares into the details panel, and dropping a late reply for a folder that has already
 * been left. Loads run off the test thread, so each test polls the view model's state against a
 * ten-second deadline instead of asserting right after the call.
 */
package app.files

import org.robolectric.RuntimeEnvironment
import app.auth.AuthSession
import app.util.DeviceSupport
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The files tab's listing: the view model as the screen builds it, against a WebDAV server. */
@RunWith(RobolectricTestRunner::class)
class FilesListingTest {
    /**
     * Each test either enqueues its own replies or installs a dispatcher, and tearDown shuts the
     * server down after every test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds one multistatus response element: a collection resourcetype marks a folder, an empty
     * resourcetype marks a file, and favorite carries 0 or 1.
     */
    private fun entry(path: String, folder: Boolean, favorite: Int = 0) =
        "<d:response><d:href>/remote.php/dav/files/alice/$path</d:href><d:propstat><d:prop>" +
            (if (folder) "<d:resourcetype><d:collection/></d:resourcetype>" else "<d:resourcetype/>") +
            "<oc:favorite>$favorite</oc:favorite></d:prop></d:propstat></d:response>"

    @Test
    fun openingAFolderListsItsChildrenWithFoldersFirstAndWithoutHiddenFiles() {
        // The reply lists the requested folder itself (Docs/) and a dot file, and neither may
        // appear in items.
        server.enqueue(
            MockResponse().setResponseCode(207).setBody(
                "<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\" xmlns:oc=\"http://owncloud.org/ns\">" +
                    entry("Docs/", true) + entry("Docs/b.txt", false) + entry("Docs/.hidden", false) +
                    entry("Docs/Zeta/", true) + entry("Docs/a.txt", false, favorite = 1) + "</d:multistatus>",
            ),
        )
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))

        model.loadPath(session, "Docs")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until currentPath becomes Docs or ten seconds pass. The assertions run
        // either way, so a timeout shows up as a failed assertion.
        while (model.state.value.currentPath != "Docs" && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val request = server.takeRequest()
        assertEquals("PROPFIND", request.method)
        // loadPath was given plain Docs, but the request URL ends the folder path with a slash.
        assertEquals("/remote.php/dav/files/alice/Docs/", request.path)
        // The folder itself is left out; folders come first, then favourites, then by name.
        assertEquals(
            listOf("Docs/Zeta", "Docs/a.txt", "Docs/b.txt"),
            model.state.value.items.map { it.relativePath },
        )
    }

    @Test
    fun sortingByTheAscendingColumnAgainTurnsTheWholeListingAround() {
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))
        // The items start unsorted with the folder in the middle. Running sortAndFilter with the
        // default state puts the folder first and then the files by ascending name.
        val items = listOf(FileItem("b.txt", false, "b.txt"), FileItem("Docs", true, "Docs"), FileItem("a.txt", false, "a.txt"))
        model.stateFlow.value = model.stateFlow.value.copy(items = model.sortAndFilter(items, model.stateFlow.value))
        assertEquals(listOf("Docs", "a.txt", "b.txt"), model.state.value.items.map { it.name })

        // Name is already the ascending column here. Picking it again makes the order b.txt,
        // a.txt, Docs, which is the exact reverse of the ascending list.
        model.sortBy(SortColumn.Name)
        // Descending reverses the folder grouping too.
        assertEquals(SortOrder.Desc, model.state.value.sortDirection)
        assertEquals(listOf("b.txt", "a.txt", "Docs"), model.state.value.items.map { it.name })
    }

    @Test
    fun theMenusDetailsShowTheItemsSharesOnceTheyArrive() {
        // One OCS JSON reply with a single user share; its share_with_displayname, Bob, is what
        // the assertion reads back as the share's label.
        server.enqueue(
            MockResponse().setBody(
                """{"ocs":{"data":[{"id":7,"share_type":0,"share_with":"bob","share_with_displayname":"Bob","permissions":1}]}}""",
            ),
        )
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))

        model.selectTab(session, FileItem("a.txt", false, "Docs/a.txt"), ActivityTab.Sharing)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for fileDetails to become non-null. detailsLoading is checked in the same
        // assertion, so details that arrive with the spinner still on would fail.
        while (model.state.value.fileDetails == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // The panel's spinner gives way to the shares.
        assertEquals(listOf("Bob") to false, model.state.value.fileDetails?.shares?.map { it.label } to model.state.value.detailsLoading)
    }

    @Test
    fun aSlowListingOfTheFolderLeftEarlierDoesNotReplaceTheFolderOpenedAfterIt() {
        fun listing(vararg entries: String) = "<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\" " +
            "xmlns:oc=\"http://owncloud.org/ns\">" + entries.joinToString("") + "</d:multistatus>"
        // The dispatcher answers by path, so the order in which requests arrive does not matter.
        // Only the Old reply is held back, by a one-second body delay.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.endsWith("/Old/")) {
                    MockResponse().setResponseCode(207).setBody(listing(entry("Old/", true), entry("Old/old.txt", false)))
                        .setBodyDelay(1, TimeUnit.SECONDS)
                } else {
                    MockResponse().setResponseCode(207).setBody(listing(entry("New/", true), entry("New/new.txt", false)))
                }
        }
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))

        model.loadPath(session, "Old")
        val deadline = System.currentTimeMillis() + 10_000
        // Waiting until the server has seen the Old request ensures that load is really in flight
        // before New is asked for.
        while (server.requestCount < 1 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        model.loadPath(session, "New")
        while (model.state.value.currentPath != "New" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The first folder's reply arrives after the second one's and is dropped.
        Thread.sleep(2_000)

        // Two seconds is longer than the one-second delay, so the Old reply has arrived by now,
        // and both currentPath and items must still belong to New.
        assertEquals("New", model.state.value.currentPath)
        assertEquals(listOf("New/new.txt"), model.state.value.items.map { it.relativePath })
    }
}
