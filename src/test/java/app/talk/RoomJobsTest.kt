/*
 * Starts a fresh scripted server before each test and shuts it down after. Its dispatcher records
 * every request as method, path and body in a shared list. Each test drives the open room or its
 * info sheet through the UI and then asserts on that list. assertPosted waits for a POST to a path
 * and then requires one such POST to carry all given parts. openInfoSheet opens Team and its sheet
 * and waits for a text that shows the sheet is ready.
 */
package app.talk

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.allNodes
import testing.windowNodes

/**
 * An open room's jobs: a reply to a message; "@" in the draft offers the room's mentions and a picked one goes into the
 * draft as its token; a long press offers a message's actions and a quick reaction goes to the server; in its info
 * sheet, adding a user found by name to a group room and its notification level.
 */
@RunWith(RobolectricTestRunner::class)
class RoomJobsTest : TalkRoomTestSupport() {
    /**
     * The server's thread writes this list while the test reads it, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private lateinit var server: MockWebServer

    @Before
    fun startServer() {
        server = talkServer { request ->
            val path = request.path!!
            // The body is read once here and kept in the record, so the branches below decide on
            // method and path alone.
            requests += request.method + " " + path + " " + request.body.readUtf8()
            // Branch order matters: the mentions path must come before the general chat branches,
            // and a POST to the chat is caught by its method before the GET of the page.
            when {
                path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                path.contains("/chat/tok1/mentions") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":"Jo Doe","mentionId":"Jo Doe","label":"Jo","source":"users"}]}}""",
                )
                path.contains("/reaction/") -> MockResponse().setResponseCode(201).setBody("""{"ocs":{"data":{}}}""")
                path.contains("/autocomplete/get") -> MockResponse().setBody("""{"ocs":{"data":[{"id":"bob","label":"Bob","source":"users"}]}}""")
                request.method == "POST" && path.contains("/chat/tok1") -> MockResponse().setResponseCode(201).setBody("""{"ocs":{"data":{}}}""")
                request.method == "GET" && path.contains("/chat/tok1?lookIntoFuture=0") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":7,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                )
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    /** Waits for a POST to [path], then checks that one such POST carried each of [parts]. */
    private fun assertPosted(path: String, vararg parts: String) {
        waitFor { requests.any { it.startsWith("POST ") && it.contains(path) } }
        // The wait needs only some POST to the path. The check then needs one POST with every
        // part, and it prints all requests when none has them.
        assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains(path) && parts.all { part -> it.contains(part) } })
    }

    /** Room "Team" opened, then its info sheet, once [shownText] shows in it. */
    private fun openInfoSheet(shownText: String): ActivityController<ComponentActivity> {
        val controller = openTeamRoom(server, "see you")
        control("О чате")
        waitFor { shownText in shown() }
        return controller
    }

    @Test
    fun aReplyGoesOutWithTheMessageItAnswers() {
        val controller = openTeamRoom(server, "see you")
        pickFromMessageMenu("see you", "Ответить")
        waitFor { "Ответ Bob: see you" in shown() }
        send("on my way")
        // replyTo carries the answered message's id, 7, taken from the server's page.
        assertPosted("/chat/tok1?", "\"message\":\"on my way\"", "\"replyTo\":7")
        close(controller)
    }

    @Test
    fun aPickedMentionWithASpaceGoesIntoTheDraftQuoted() {
        val controller = openTeamRoom(server, "see you")
        type("hi @jo")
        waitFor { "@Jo" in shown() }
        control("@Jo")
        // The mention id holds a space, so it goes into the draft in quotes, followed by a space,
        // in place of the typed "@jo".
        waitFor { "hi @\"Jo Doe\" " in shown() }
        assertTrue(shown().toString(), "hi @\"Jo Doe\" " in shown())
        // The text typed after "@" is sent as the mentions search.
        assertTrue(requests.toString(), requests.any { it.contains("/chat/tok1/mentions?search=jo") })
        close(controller)
    }

    @Test
    fun aLongPressedMessageTakesAQuickReaction() {
        val controller = openTeamRoom(server, "see you")
        longPress("see you")
        waitFor { "Ответить" in shown() }
        // Bob's message: reply and reactions, no edit or delete.
        assertTrue(shown().toString(), "Ответить" in shown() && "Изменить" !in shown())
        control("👍")
        // The reaction travels in the query string, percent-encoded.
        waitFor { requests.any { it.startsWith("POST ") && it.contains("/reaction/tok1/7?reaction=") } }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains("/reaction/tok1/7?reaction=%F0%9F%91%8D") })
        close(controller)
    }

    @Test
    fun aUserFoundInTheInfoSheetJoinsTheGroupRoom() {
        val controller = openInfoSheet("Добавить участника")
        windowNodes().first { SemanticsActions.SetText in it.config && allNodes(it).any { inner -> "Добавить участника" in texts(inner) } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("bo"))
        // Typing "bo" finds Bob through autocomplete, and the sheet offers him as "+ Bob".
        waitFor { "+ Bob" in shown() }
        control("+ Bob")
        // Tapping him posts him as the new participant of tok1.
        assertPosted("/room/tok1/participants", "\"newParticipant\":\"bob\"")
        close(controller)
    }

    @Test
    fun theInfoSheetSetsTheNotificationLevel() {
        // This text marks the notification choices as shown; tapping "@" must then post level 2.
        val controller = openInfoSheet("Выкл.")
        control("@")
        assertPosted("/room/tok1/notify", "\"level\":2")
        close(controller)
    }
}
