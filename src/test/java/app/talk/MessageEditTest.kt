package app.talk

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

/** One's own message in an open room: a long press offers edit and delete; the edit sends the new text and the message then shows it, the delete removes it. */
@RunWith(RobolectricTestRunner::class)
class MessageEditTest {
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
    fun anOwnMessageIsEditedAndThenDeleted() {
        val requests = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        // The server's copy of message 7: an edit changes it.
        var stored = "draft one"
        var deleted = false
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                requests += request.method + " " + path + " " + body
                if (request.method == "PUT") stored = body.removePrefix("message=")
                if (request.method == "DELETE") deleted = true
                return when {
                    path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2,"actorType":"users","actorId":"anna"}]}}""")
                    request.method == "GET" && path.contains("/chat/tok1?lookIntoFuture=0") && !deleted -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":7,"actorId":"anna","actorDisplayName":"Anna","message":"$stored","timestamp":100}]}}""",
                    )
                    else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                }
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna@example.org", "pw", "anna", false)
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            controller.get().setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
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
            fun longPress(label: String) = windowNodes()
                .last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
                .config[SemanticsActions.OnLongClick].action!!()

            waitFor { "Team" in shown() }
            control("Team")
            waitFor { "draft one" in shown() }
            longPress("draft one")
            waitFor { "Изменить" in shown() }
            control("Изменить")
            waitFor { "Изменение: draft one" in shown() }
            windowNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("draft two"))
            waitFor { "draft two" in shown() }
            control("Отправить")
            waitFor { requests.any { it.startsWith("PUT ") } }
            assertTrue(requests.toString(), requests.any { it.startsWith("PUT ") && it.contains("/chat/tok1/7?") && it.endsWith("message=draft two") })
            // The room is read again after the edit, so the message shows its new text.
            waitFor { "draft one" !in shown() && "draft two" in shown() }
            assertTrue(shown().toString(), "draft one" !in shown() && "draft two" in shown())

            longPress("draft two")
            waitFor { "Удалить" in shown() }
            control("Удалить")
            waitFor { "draft two" !in shown() }
            assertTrue(requests.toString(), requests.any { it.startsWith("DELETE ") && it.contains("/chat/tok1/7?") })
            assertFalse(shown().toString(), "draft two" in shown())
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
