package app.talk

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthSession
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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

/** "@" in an open room's draft offers the room's mentions; a picked one goes into the draft as its token. */
@RunWith(RobolectricTestRunner::class)
class MentionPickTest {
    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    // As in MessageReactionTest: with the Choreographer paused the looper idles.
    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(paused)
        TalkOfflineDatabase.INSTANCE?.close()
        TalkOfflineDatabase.INSTANCE = null
    }

    @Test
    fun aPickedMentionWithASpaceGoesIntoTheDraftQuoted() {
        val requests = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += request.method + " " + path
                return when {
                    path.contains("/chat/tok1/mentions") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":"Jo Doe","mentionId":"Jo Doe","label":"Jo","source":"users"}]}}""",
                    )
                    path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                    path.contains("/chat/tok1") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":7,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                    )
                    else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                }
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            controller.get().setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
            controller.start().resume().visible()
            fun nodes() = windowNodes()
            fun shown() = nodes().flatMap { texts(it) }
            fun waitFor(done: () -> Boolean) {
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
                    if (done()) return
                    Thread.sleep(50)
                }
            }
            fun control(label: String) = nodes()
                .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
                .config[SemanticsActions.OnClick].action!!()

            waitFor { "Team" in shown() }
            control("Team")
            waitFor { "see you" in shown() }
            nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("hi @jo"))
            waitFor { "@Jo" in shown() }
            control("@Jo")
            waitFor { "hi @\"Jo Doe\" " in shown() }
            assertTrue(shown().toString(), "hi @\"Jo Doe\" " in shown())
            assertTrue(requests.toString(), requests.any { it.contains("/chat/tok1/mentions?search=jo") })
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
