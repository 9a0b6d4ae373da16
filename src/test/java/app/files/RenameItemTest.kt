package app.files

import androidx.compose.runtime.mutableStateOf
import app.auth.AuthSession
import app.util.DeviceSupport
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The files tab's rename dialog (FilesScreen -> ItemActionHandler.rename): a MOVE within the folder, then a reload. */
@RunWith(RobolectricTestRunner::class)
class RenameItemTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun renamingMovesTheFileWithinItsFolderWithoutOverwritingThenReloads() {
        server.enqueue(MockResponse().setResponseCode(201))
        server.enqueue(MockResponse().setResponseCode(207).setBody("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\"></d:multistatus>"))
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))
        val item = FileItem("a.txt", false, "Docs/a.txt")
        model.stateFlow.value = model.stateFlow.value.copy(currentPath = "Docs", renameItem = item)

        ItemActionHandler(model, session, mutableStateOf(model.stateFlow.value)).rename("  b.txt ")

        val move = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("MOVE", move.method)
        assertEquals("/remote.php/dav/files/alice/Docs/a.txt", move.path)
        assertEquals(server.url("/remote.php/dav/files/alice/Docs/b.txt").toString(), move.getHeader("Destination"))
        assertEquals("F", move.getHeader("Overwrite"))
        assertEquals("PROPFIND", server.takeRequest(10, TimeUnit.SECONDS)!!.method)
    }
}
