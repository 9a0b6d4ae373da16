package app.files

import android.net.Uri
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
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit

/**
 * The files tab's writes into the folder shown, each followed by the folder's reload: the rename dialog
 * (FilesScreen -> ItemActionHandler.rename), a MOVE within the folder; the "New" menu's file upload (the picker's answer
 * to UriPermissionHandler), each file put into the folder.
 */
@RunWith(RobolectricTestRunner::class)
class FileWritesTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The files tab's view model on folder Docs; the server takes the write, then lists the folder empty. */
    private fun docsFolder(): BrowserViewModel {
        server.enqueue(MockResponse().setResponseCode(201))
        server.enqueue(MockResponse().setResponseCode(207).setBody("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\"></d:multistatus>"))
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))
        model.stateFlow.value = model.stateFlow.value.copy(currentPath = "Docs")
        return model
    }

    @Test
    fun renamingMovesTheFileWithinItsFolderWithoutOverwritingThenReloads() {
        val model = docsFolder()
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val item = FileItem("a.txt", false, "Docs/a.txt")
        model.stateFlow.value = model.stateFlow.value.copy(renameItem = item)

        ItemActionHandler(model, session, mutableStateOf(model.stateFlow.value)).rename("  b.txt ")

        val move = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("MOVE", move.method)
        assertEquals("/remote.php/dav/files/alice/Docs/a.txt", move.path)
        assertEquals(server.url("/remote.php/dav/files/alice/Docs/b.txt").toString(), move.getHeader("Destination"))
        assertEquals("F", move.getHeader("Overwrite"))
        assertEquals("PROPFIND", server.takeRequest(10, TimeUnit.SECONDS)!!.method)
    }

    @Test
    fun aPickedFileIsPutIntoTheShownFolderThenTheFolderReloads() {
        val model = docsFolder()
        val session = AuthSession(server.url("/").toString(), "alice", "secret", "alice", false)
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://picker.test/document/7")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream("hello".toByteArray()))

        UriPermissionHandler(model, context, session).invoke(listOf(uri))

        val put = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The provider gives no name, so the file goes up under the fallback one.
        assertEquals("PUT /remote.php/dav/files/alice/Docs/upload.bin hello", "${put.method} ${put.path} ${put.body.readUtf8()}")
        assertEquals("PROPFIND /remote.php/dav/files/alice/Docs/", server.takeRequest(10, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path}" })
    }
}
