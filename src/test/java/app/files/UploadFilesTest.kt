package app.files

import android.net.Uri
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

/** The "New" menu's file upload (the picker's answer to UriPermissionHandler): each file is put into the folder shown, then the folder reloads. */
@RunWith(RobolectricTestRunner::class)
class UploadFilesTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPickedFileIsPutIntoTheShownFolderThenTheFolderReloads() {
        server.enqueue(MockResponse().setResponseCode(201))
        server.enqueue(MockResponse().setResponseCode(207).setBody("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\"></d:multistatus>"))
        val session = AuthSession(server.url("/").toString(), "alice", "secret", "alice", false)
        val context = RuntimeEnvironment.getApplication()
        val model = BrowserViewModel(WebDavClient(context), DeviceSupport(context, 6))
        model.stateFlow.value = model.stateFlow.value.copy(currentPath = "Docs")
        val uri = Uri.parse("content://picker.test/document/7")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream("hello".toByteArray()))

        UriPermissionHandler(model, context, session).invoke(listOf(uri))

        val put = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The provider gives no name, so the file goes up under the fallback one.
        assertEquals("PUT /remote.php/dav/files/alice/Docs/upload.bin hello", "${put.method} ${put.path} ${put.body.readUtf8()}")
        assertEquals("PROPFIND /remote.php/dav/files/alice/Docs/", server.takeRequest(10, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path}" })
    }
}
