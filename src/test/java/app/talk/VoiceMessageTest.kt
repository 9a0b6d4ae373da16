package app.talk

import android.Manifest
import android.media.MediaRecorder
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import app.auth.AuthSession
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowChoreographer
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import testing.allNodes
import testing.rearmCompose
import testing.windowNodes

/** The room's mic button: a first tap records (the microphone allowed), a second sends the recording to the room as a voice file. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VoiceMessageTest.CapturingMediaRecorder::class])
class VoiceMessageTest {
    /** The recorder's file gets what the microphone took (Robolectric's recorder writes none). */
    @Implements(MediaRecorder::class)
    class CapturingMediaRecorder : ShadowMediaRecorder() {
        @Implementation
        override fun setOutputFile(path: String) {
            super.setOutputFile(path)
            File(path).writeText("voice bytes")
        }
    }

    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(paused)
        TalkOfflineDatabase.INSTANCE?.close()
        TalkOfflineDatabase.INSTANCE = null
    }

    @Test
    fun aRecordingIsSentToTheRoom() = sendRecording(201) { activity, puts, shares ->
        waitFor { shares.isNotEmpty() }
        assertEquals(puts.toString(), 1, puts.count { it.contains("talk-voice-") && it.endsWith(" voice bytes") })
        assertTrue(shares.toString(), shares.size == 1 && shares[0].contains("shareWith=tok1"))
        assertFalse(activity.cacheDir.listFiles()!!.any { it.name.startsWith("talk-voice-") })
        assertTrue(shown().toString(), "Записать голос" in shown())
    }

    @Test
    fun aRefusedRecordingShowsTheRefusalAndFreesTheMic() = sendRecording(507) { _, puts, shares ->
        waitFor { "Не удалось загрузить файл: HTTP 507" in shown() }
        assertTrue(shown().toString(), "Не удалось загрузить файл: HTTP 507" in shown())
        assertEquals(puts.toString(), 1, puts.size)
        assertTrue(shares.toString(), shares.isEmpty())
        assertFalse("the uploading state stays", SemanticsProperties.Disabled in button("Записать голос").config)
    }

    /** Opens room "Team", records and sends; the server answers the WebDAV PUT with [putCode]; [check] then looks at the room. */
    private fun sendRecording(putCode: Int, check: Room.(ComponentActivity, List<String>, List<String>) -> Unit) {
        val puts = CopyOnWriteArrayList<String>()
        val shares = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    request.method == "HEAD" -> MockResponse().setResponseCode(404)
                    request.method == "PUT" -> {
                        puts += path + " " + request.body.readUtf8()
                        MockResponse().setResponseCode(putCode)
                    }
                    request.method == "MKCOL" -> MockResponse().setResponseCode(201)
                    path.contains("/files_sharing/") -> {
                        shares += URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                        MockResponse().setBody("""{"ocs":{"meta":{"status":"ok"},"data":{}}}""")
                    }
                    path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                    else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                }
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            val activity = controller.get()
            shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
            activity.setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
            controller.start().resume().visible()
            val room = Room()
            room.waitFor { "Team" in room.shown() }
            room.control("Team")
            room.waitFor { "Записать голос" in room.shown() }
            room.control("Записать голос")
            room.waitFor { "Отправить запись" in room.shown() }
            room.control("Отправить запись")
            room.check(activity, puts, shares)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.shutdown()
        }
    }

    private inner class Room {
        fun shown() = windowNodes().flatMap { texts(it) }
        fun waitFor(done: () -> Boolean) {
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
                if (done()) return
                Thread.sleep(50)
            }
        }
        fun button(label: String) = windowNodes()
            .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
        fun control(label: String) = button(label).config[SemanticsActions.OnClick].action!!()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
