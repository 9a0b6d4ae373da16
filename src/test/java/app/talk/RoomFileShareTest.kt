package app.talk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import app.auth.AuthSession
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import testing.allNodes
import testing.rearmCompose
import testing.windowNodes

/** A file picked in a room goes to the room with the typed text as its caption, and the text leaves the input. */
@RunWith(RobolectricTestRunner::class)
class RoomFileShareTest {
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
    fun aPickedFileIsSharedWithTheTypedCaption() {
        val shares = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    request.method == "HEAD" -> MockResponse().setResponseCode(404)
                    request.method == "MKCOL" || request.method == "PUT" -> MockResponse().setResponseCode(201)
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
            activity.setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
            controller.start().resume().visible()
            fun shown() = windowNodes().flatMap { texts(it) }
            fun waitFor(done: () -> Boolean) {
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
                    if (done()) return
                    Thread.sleep(50)
                }
            }
            fun control(label: String) = windowNodes()
                .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
                .config[SemanticsActions.OnClick].action!!()

            waitFor { "Team" in shown() }
            control("Team")
            waitFor { "Прикрепить файл" in shown() }
            windowNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("see attached"))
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
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.shutdown()
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
