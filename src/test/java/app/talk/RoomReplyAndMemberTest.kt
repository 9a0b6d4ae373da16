package app.talk

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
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

/** An open room's reply to a message and, in its info sheet, adding a user found by name to a group room and its notification level. */
@RunWith(RobolectricTestRunner::class)
class RoomReplyAndMemberTest {
    private val paused = ShadowChoreographer.isPaused()
    private val requests = CopyOnWriteArrayList<String>()
    private val server = MockWebServer()

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += request.method + " " + path + " " + request.body.readUtf8()
                return when {
                    path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                    path.contains("/autocomplete/get") -> MockResponse().setBody("""{"ocs":{"data":[{"id":"bob","label":"Bob","source":"users"}]}}""")
                    request.method == "POST" && path.contains("/chat/tok1") -> MockResponse().setResponseCode(201).setBody("""{"ocs":{"data":{}}}""")
                    request.method == "GET" && path.contains("/chat/tok1?lookIntoFuture=0") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":7,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                    )
                    else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                }
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(paused)
        TalkOfflineDatabase.INSTANCE?.close()
        TalkOfflineDatabase.INSTANCE = null
        server.shutdown()
    }

    private fun shown() = windowNodes().flatMap { texts(it) }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun control(label: String) = windowNodes()
        .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
        .config[SemanticsActions.OnClick].action!!()

    private fun type(text: String) =
        windowNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    private fun openRoom(): org.robolectric.android.controller.ActivityController<ComponentActivity> {
        val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
        controller.start().resume().visible()
        waitFor { "Team" in shown() }
        control("Team")
        waitFor { "see you" in shown() }
        return controller
    }

    @Test
    fun aReplyGoesOutWithTheMessageItAnswers() {
        val controller = openRoom()
        windowNodes().last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { inner -> "see you" in texts(inner) } }
            .config[SemanticsActions.OnLongClick].action!!()
        waitFor { "Ответить" in shown() }
        control("Ответить")
        waitFor { "Ответ Bob: see you" in shown() }
        type("on my way")
        waitFor { "on my way" in shown() }
        control("Отправить")
        waitFor { requests.any { it.startsWith("POST ") && it.contains("/chat/tok1?") } }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains("/chat/tok1?") && it.contains("\"message\":\"on my way\"") && it.contains("\"replyTo\":7") })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aUserFoundInTheInfoSheetJoinsTheGroupRoom() {
        val controller = openRoom()
        control("О чате")
        waitFor { "Добавить участника" in shown() }
        windowNodes().first { SemanticsActions.SetText in it.config && allNodes(it).any { inner -> "Добавить участника" in texts(inner) } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("bo"))
        waitFor { "+ Bob" in shown() }
        control("+ Bob")
        waitFor { requests.any { it.startsWith("POST ") && it.contains("/room/tok1/participants") } }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains("/room/tok1/participants") && it.contains("\"newParticipant\":\"bob\"") })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theInfoSheetSetsTheNotificationLevel() {
        val controller = openRoom()
        control("О чате")
        waitFor { "Выкл." in shown() }
        control("@")
        waitFor { requests.any { it.startsWith("POST ") && it.contains("/room/tok1/notify") } }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains("/room/tok1/notify") && it.contains("\"level\":2") })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
