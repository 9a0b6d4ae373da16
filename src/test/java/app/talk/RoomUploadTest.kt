/*
 * Runs the Talk screen against a mock server that logs the upload flow's traffic. Each WebDAV PUT
 * is stored in puts as its path and body, and each share request's URL-decoded form body is stored
 * in shares, so tests assert on exactly what was sent. A file pick is simulated in two steps: a
 * content stream is registered with Robolectric's content resolver, then the activity's pending
 * result request is answered. For recordings, a shadow recorder writes known text into the output
 * file. Both recording tests run the same script, sendRecording, and differ only in the PUT status
 * code and the checks that follow.
 */
package app.talk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.media.MediaRecorder
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import testing.allNodes
import testing.windowNodes

/**
 * Files sent to a room: a picked file goes to the room with the typed text as its caption, and the text leaves the input;
 * the room's mic button: a first tap records (the microphone allowed), a second sends the recording to the room as a voice file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomUploadTest.CapturingMediaRecorder::class])
class RoomUploadTest : TalkRoomTestSupport() {
    /**
     * Written on MockWebServer's dispatcher thread while the test thread reads it, hence a
     * copy-on-write list. Entries look like "<path> <body>", so a suffix check such as endsWith("
     * voice bytes") sees the uploaded content.
     */
    private val puts = CopyOnWriteArrayList<String>()
    /**
     * Holds each share request's form body after URL decoding, so checks can match plain text such
     * as shareWith=tok1 and the JSON caption.
     */
    private val shares = CopyOnWriteArrayList<String>()

    /** The recorder's file gets what the microphone took (Robolectric's recorder writes none). */
    @Implements(MediaRecorder::class)
    class CapturingMediaRecorder : ShadowMediaRecorder() {
        @Implementation
        override fun setOutputFile(path: String) {
            // The parent records the path first; the fixed text written afterwards is what the
            // recording test later expects as the PUT body.
            super.setOutputFile(path)
            File(path).writeText("voice bytes")
        }
    }

    /** Runs [test] against a Talk server listing room "Team" that takes uploads (the WebDAV PUT answered with [putCode]) and shares. */
    private fun withUploadServer(putCode: Int = 201, test: (MockWebServer) -> Unit) = withTalkServer({ request ->
        val path = request.path!!
        when {
            // Every HEAD is answered 404, so any existence probe for an upload target finds
            // nothing there.
            request.method == "HEAD" -> MockResponse().setResponseCode(404)
            request.method == "PUT" -> {
                // Logged whatever putCode is, so the refused-recording test can still count
                // exactly one PUT.
                puts += path + " " + request.body.readUtf8()
                MockResponse().setResponseCode(putCode)
            }
            request.method == "MKCOL" -> MockResponse().setResponseCode(201)
            // Tested after the method cases, so HEAD, PUT and MKCOL requests on this path never
            // reach it. The answer is an ok status with empty data.
            path.contains("/files_sharing/") -> {
                shares += URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                MockResponse().setBody("""{"ocs":{"meta":{"status":"ok"},"data":{}}}""")
            }
            // The room list holds the one room "Team" with token tok1, which is why the share
            // checks look for shareWith=tok1.
            path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
            else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
        }
    }, test)

    @Test
    fun aPickedFileIsSharedWithTheTypedCaption() {
        withUploadServer { server ->
            val controller = openTeamRoom(server, "Прикрепить файл")
            val activity = controller.get()
            // The caption is typed before the pick, and the wait confirms the field shows it, so
            // the upload starts with that text in the input.
            type("see attached")
            waitFor { "see attached" in shown() }
            // Tapping the attach control starts a picker for a result. Idling the main looper lets
            // that start be recorded before it is read back.
            control("Прикрепить файл")
            shadowOf(Looper.getMainLooper()).idle()
            val picked = Uri.parse("content://test.files/report.txt")
            // Registered before the result is delivered, so any read of the picked Uri through
            // this resolver returns this text.
            shadowOf(activity.contentResolver).registerInputStream(picked, "quarterly numbers".byteInputStream())
            // The picker request the tap started; its own intent is passed back so the result
            // answers that request.
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
            // Waits for both the share and the caption leaving the input, so neither assert below
            // runs ahead of its change.
            waitFor { shares.isNotEmpty() && "see attached" !in shown() }
            // Exactly one share, to the room's token, with the typed text carried as a JSON
            // caption inside the form body.
            assertTrue(shares.toString(), shares.size == 1 && shares[0].contains("shareWith=tok1") && shares[0].contains("\"caption\":\"see attached\""))
            assertFalse(shown().toString(), "see attached" in shown())
            close(controller)
        }
    }

    @Test
    fun aRecordingIsSentToTheRoom() = sendRecording(201) { activity, puts, shares ->
        waitFor { shares.isNotEmpty() }
        // Counts PUTs whose path holds the talk-voice- prefix and whose body is the shadow
        // recorder's text, so this recording was uploaded exactly once.
        assertEquals(puts.toString(), 1, puts.count { it.contains("talk-voice-") && it.endsWith(" voice bytes") })
        assertTrue(shares.toString(), shares.size == 1 && shares[0].contains("shareWith=tok1"))
        // After a successful send, no talk-voice- file may remain in the cache directory.
        assertFalse(activity.cacheDir.listFiles()!!.any { it.name.startsWith("talk-voice-") })
        // The mic button's record label shows again, so the screen is back to its idle state.
        assertTrue(shown().toString(), "Записать голос" in shown())
    }

    @Test
    fun aRefusedRecordingShowsTheRefusalAndFreesTheMic() = sendRecording(507) { _, puts, shares ->
        waitFor { "Не удалось загрузить файл: HTTP 507" in shown() }
        assertTrue(shown().toString(), "Не удалось загрузить файл: HTTP 507" in shown())
        // The refused PUT was made once, with no second attempt, and no share followed it.
        assertEquals(puts.toString(), 1, puts.size)
        assertTrue(shares.toString(), shares.isEmpty())
        // The mic button must not carry the Disabled semantics after the failure; the string is
        // the message shown if it does.
        assertFalse("the uploading state stays", SemanticsProperties.Disabled in button("Записать голос").config)
    }

    /** Opens room "Team", records and sends; the server answers the WebDAV PUT with [putCode]; [check] then looks at the room. */
    private fun sendRecording(putCode: Int, check: (ComponentActivity, List<String>, List<String>) -> Unit) {
        withUploadServer(putCode) { server ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val controller = openTeamRoom(server, "Записать голос")
            control("Записать голос")
            // The send-recording control only shows once recording is under way.
            waitFor { "Отправить запись" in shown() }
            control("Отправить запись")
            // puts and shares are this class's lists, passed in so check reads what this run's
            // server logged.
            check(controller.get(), puts, shares)
            close(controller)
        }
    }

    /**
     * Same search as control: the last clickable node on any window whose subtree shows the label.
     * Here the node is returned for inspection instead of clicked.
     */
    private fun button(label: String) = windowNodes()
        .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
}
