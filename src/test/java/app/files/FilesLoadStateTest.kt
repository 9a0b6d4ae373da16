/*
 * Runs LoadStateCoroutine kinds 1 and 2 inside runBlocking and checks the view model state they
 * leave behind. Kind 1 fetches recent files from one JSON reply and switches the browser to the
 * Recent location. Kind 2 takes two replies in order, settings first and then storage, and applies
 * both.
 */
package app.files

import app.auth.AuthSession
import app.util.DeviceSupport
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The files tab's loads run as FilesScreen starts them (LoadStateCoroutine): the sidebar's Recent and the tab's settings. */
@RunWith(RobolectricTestRunner::class)
class FilesLoadStateTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The coroutine object goes through t2.CompiledBlocks.adapt and the result is invoked with the
     * runBlocking scope. The tests read state as soon as run returns, with no polling, so the load
     * is expected to be finished when runBlocking ends.
     */
    private fun run(kind: Int, session: AuthSession, model: BrowserViewModel) = runBlocking {
        t2.CompiledBlocks.adapt(LoadStateCoroutine(kind, session, model, null)).invoke(this)
    }

    @Test
    fun recentListsTheRecentFilesAndClearsTheSelection() {
        // The entry's path /Docs/ and name a.txt must end up as relative path Docs/a.txt, without
        // the leading slash.
        server.enqueue(MockResponse().setBody("""{"files":[{"id":5,"name":"a.txt","path":"/Docs/","mtime":1000,"type":"file"}]}"""))
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))
        // A selection made beforehand, so the test can see kind 1 clear it.
        model.stateFlow.value = model.stateFlow.value.copy(selectedPaths = setOf("Docs/b.txt"))

        run(1, session, model)

        val state = model.state.value
        assertEquals(listOf("Docs/a.txt"), state.items.map { it.relativePath })
        assertEquals(FileLocation.Recent to emptySet<String>(), state.browseMode to state.selectedPaths)
        assertEquals(SortColumn.Name to false, state.sortColumn to state.loading)
    }

    @Test
    fun theTabsSettingsAndStorageAreLoadedAndApplied() {
        server.enqueue(MockResponse().setBody("""{"data":{"folder_tree":false,"show_hidden":true}}"""))
        // Replies are served in enqueue order, so the settings request must come before the
        // storage one. The used value of 300 is what storageStats.usedBytes must hold afterwards.
        server.enqueue(MockResponse().setBody("""{"data":{"used":300,"total":1000,"usage":"30%"}}"""))
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))

        run(2, session, model)

        val state = model.state.value
        assertEquals(true to 300L, state.userConfig.showHidden to state.storageStats.usedBytes)
    }
}
