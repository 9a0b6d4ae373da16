package app.talk

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import testing.rearmCompose
import testing.findComposeRoot
import testing.allNodes

/** The chat tab against a server: list the rooms, open one, read its messages, send one. */
@RunWith(RobolectricTestRunner::class)
class TalkScreenTest {

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun opensARoomShowsItsMessagesAndSends() {
        val posted = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    request.method == "POST" && path.contains("/chat/tok1") -> {
                        posted += request.body.readUtf8()
                        MockResponse().setResponseCode(201).setBody("{}")
                    }
                    path.contains("/room?") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2,"unreadMessages":1,
                           "lastMessage":{"message":"see you","timestamp":100}}]}}"""
                    )
                    path.contains("/chat/tok1") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":7,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}"""
                    )
                    else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                }
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val expanded = mutableListOf<Boolean>()
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            val activity = controller.get()
            activity.setContent {
                TalkScreen(session, Modifier, "", null, 0, 0, "", {}, { expanded += it }, {}, {})
            }
            controller.start().resume().visible()
            val root = findComposeRoot(activity.window.decorView)!!
            fun shown() = allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) }
            fun waitFor(text: String) {
                // each pass lets the frame clock run, so the state's change recomposes
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    // Robolectric runs no layout pass by itself here; the lazy rows come with one
                    root.measureAndLayoutForTest()
                    if (text in shown()) return
                    Thread.sleep(50)
                }
            }
            fun control(label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) =
                allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                    .last { action in it.config && allNodes(it).any { inner -> label in texts(inner) } }

            waitFor("Team")
            assertTrue(shown().toString(), "Team" in shown())
            control("Team", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
            waitFor("Bob")
            assertTrue(shown().toString(), "Bob" in shown())
            assertEquals(true, expanded.last())

            control("Сообщение", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString("hello"))
            waitFor("hello")
            control("Отправить", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
            for (i in 0 until 100) {
                if (posted.isNotEmpty()) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(posted.toString(), posted.single().contains("\"message\":\"hello\""))
        } finally {
            server.shutdown()
            // the screen's offline cache is process-wide; the next test starts with none
            TalkOfflineDatabase.INSTANCE?.close()
            TalkOfflineDatabase.INSTANCE = null
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
