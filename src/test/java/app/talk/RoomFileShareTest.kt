package app.talk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A file picked in a room goes to the room with the typed text as its caption, and the text leaves the input. */
@RunWith(RobolectricTestRunner::class)
class RoomFileShareTest : TalkRoomTestSupport() {

    @Test
    fun aPickedFileIsSharedWithTheTypedCaption() {
        val shares = CopyOnWriteArrayList<String>()
        withTalkServer({ request ->
            val path = request.path!!
            when {
                request.method == "HEAD" -> MockResponse().setResponseCode(404)
                request.method == "MKCOL" || request.method == "PUT" -> MockResponse().setResponseCode(201)
                path.contains("/files_sharing/") -> {
                    shares += URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                    MockResponse().setBody("""{"ocs":{"meta":{"status":"ok"},"data":{}}}""")
                }
                path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val controller = openTeamRoom(server, "Прикрепить файл")
            val activity = controller.get()
            type("see attached")
            waitFor { "see attached" in shown() }
            control("Прикрепить файл")
            shadowOf(Looper.getMainLooper()).idle()
            val picked = Uri.parse("content://test.files/report.txt")
            shadowOf(activity.contentResolver).registerInputStream(picked, "quarterly numbers".byteInputStream())
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
            waitFor { shares.isNotEmpty() && "see attached" !in shown() }
            assertTrue(shares.toString(), shares.size == 1 && shares[0].contains("shareWith=tok1") && shares[0].contains("\"caption\":\"see attached\""))
            assertFalse(shown().toString(), "see attached" in shown())
            close(controller)
        }
    }
}
