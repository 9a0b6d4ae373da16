package app.talk

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.CopyOnWriteArrayList
import app.auth.AuthSession
import java.time.Duration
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

/** The new-chat sheet in one-to-one mode holds one picked user: a second pick replaces the first, and the chat starts with it. */
@RunWith(RobolectricTestRunner::class)
class NewChatPickTest {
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
    fun aSecondPickReplacesTheFirstInAOneToOneChat() {
        val posts = CopyOnWriteArrayList<String>()
        val gets = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (request.method == "POST") {
                    posts += request.body.readUtf8()
                    return MockResponse().setBody("""{"ocs":{"data":{"token":"new","displayName":"Boris","type":1}}}""")
                }
                gets += path
                return when {
                    path.contains("/autocomplete/get") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":"bob","label":"Bob","source":"users"},{"id":"boris","label":"Boris","source":"users"}]}}""",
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

            waitFor { "Новый чат" in shown() }
            control("Новый чат")
            waitFor { "Начать чат" in shown() }
            windowNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("bo"))
            waitFor { "Boris" in shown() }
            control("Bob")
            waitFor { shown().count { it == "Bob" } == 2 }
            control("Boris")
            waitFor { shown().count { it == "Boris" } == 2 }
            control("Начать чат")
            waitFor { posts.isNotEmpty() }
            assertTrue(posts.toString(), posts.size == 1 && posts[0].contains("\"invite\":\"boris\""))
            // The new room opens and stores its messages; the store closes only after that write (loading ends after it).
            val viewModel = ViewModelProvider(controller.get())[RoomViewModel::class.java]
            waitFor { gets.any { it.contains("/chat/new?") } && viewModel.uiState.value.let { it.selectedRoomToken == "new" && !it.loading } }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.shutdown()
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
