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
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import testing.allNodes
import testing.rearmCompose
import testing.windowNodes

/** Runs [test] against a started mock Talk server that answers each request with [dispatch], and shuts it down after. */
fun withTalkServer(dispatch: (RecordedRequest) -> MockResponse, test: (MockWebServer) -> Unit) {
    val server = talkServer(dispatch)
    try {
        test(server)
    } finally {
        server.shutdown()
    }
}

/** A started mock Talk server that answers each request with [dispatch]. */
fun talkServer(dispatch: (RecordedRequest) -> MockResponse): MockWebServer {
    val server = MockWebServer()
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = dispatch(request)
    }
    server.start()
    return server
}

/** The server's answers to the account sync (capabilities and user profile) of anna's Talk user; null for other paths. */
fun talkAccountReply(request: RecordedRequest): MockResponse? = when (request.path?.substringBefore('?')) {
    "/ocs/v1.php/cloud/capabilities" ->
        MockResponse().setBody("""{"ocs":{"data":{"capabilities":{"spreed":{"features":["chat-v2"]}},"version":{"major":30}}}}""")
    "/ocs/v2.php/cloud/user" -> MockResponse().setBody("""{"ocs":{"data":{"id":"anna","display-name":"Anna"}}}""")
    else -> null
}

/**
 * The shared setup of the Talk screen tests: Compose's dispatcher rearmed before each test, the Choreographer and the
 * offline store put back after it, the Talk screen started for a signed-in user, and the node lookups on every window.
 * The sheets keep asking for frames: with the Choreographer paused the looper idles (as in TalkScreenTest).
 */
abstract class TalkRoomTestSupport {
    private val paused = ShadowChoreographer.isPaused()

    /** Whether a text field's typed text counts among the shown texts. */
    protected open val editableTextShown = true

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

    /** The Talk screen of [login] (user id "anna") on [server], started in an activity with the Choreographer paused. */
    protected fun startTalkScreen(server: MockWebServer, login: String = "anna"): ActivityController<ComponentActivity> {
        val session = AuthSession(server.url("/").toString(), login, "pw", "anna", false)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
        controller.start().resume().visible()
        return controller
    }

    /** The Talk screen on [server] with its room "Team" opened, once [shownText] shows in it. */
    protected fun openTeamRoom(server: MockWebServer, shownText: String, login: String = "anna"): ActivityController<ComponentActivity> {
        val controller = startTalkScreen(server, login)
        waitFor { "Team" in shown() }
        control("Team")
        waitFor { shownText in shown() }
        return controller
    }

    protected fun close(controller: ActivityController<ComponentActivity>) {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun shown() = windowNodes().flatMap { texts(it) }

    protected fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
    }

    protected fun control(label: String) = windowNodes()
        .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
        .config[SemanticsActions.OnClick].action!!()

    protected fun longPress(label: String) = windowNodes()
        .last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
        .config[SemanticsActions.OnLongClick].action!!()

    protected fun type(text: String) =
        windowNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /** Long-presses the message [message] and picks [action] from its menu. */
    protected fun pickFromMessageMenu(message: String, action: String) {
        longPress(message)
        waitFor { action in shown() }
        control(action)
    }

    /** Types [text] in the room's field and sends it once it shows. */
    protected fun send(text: String) {
        type(text)
        waitFor { text in shown() }
        control("Отправить")
    }

    protected fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            (if (editableTextShown) listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) else emptyList()) +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
