/*
 * Hosts TalkScreen either in a ComposeView or through setContent, and drives it through semantics
 * nodes, synthetic touch events and a MockWebServer serving room lists and chat messages.
 * Robolectric runs no layout pass here, so frames and the local wait loops alternate idling the
 * main looper with measureAndLayoutForTest; this makes lazy rows compose before their nodes are
 * read. showRooms counts room-list requests and hands the count to its builder, so a test can
 * serve a different list on a reload. tearDown disposes the composition, restores the
 * Choreographer's paused flag and clears the offline database singleton.
 */
package app.talk

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import testing.rearmCompose
import testing.findComposeRoot
import testing.allNodes
import testing.windowNodes

/** The chat tab against a server: list the rooms, open one, read its messages, send one. */
@RunWith(RobolectricTestRunner::class)
class TalkScreenTest {
    /**
     * Read when the test instance is built, before any test pauses it, so tearDown can put the
     * earlier flag back.
     */
    private val paused = ShadowChoreographer.isPaused()
    /**
     * Set only by showRooms. The test that hosts the screen through setContent leaves view and
     * root null, so its frames calls only idle the looper.
     */
    private var view: ComposeView? = null
    private var root: ViewRootForTest? = null

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    // A sheet or the refresh indicator keeps asking for frames on Compose's shared dispatcher: disposing ends it.
    @After
    fun tearDown() {
        view?.disposeComposition()
        // Lets work posted during disposal run before the Choreographer flag is restored.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        TalkOfflineDatabase.INSTANCE?.close()
        TalkOfflineDatabase.INSTANCE = null
    }

    /** The chat tab as the main page shows it, against a server answering the room list with [rooms] (per request). */
    private fun showRooms(server: MockWebServer, rooms: (Int) -> String): ViewRootForTest {
        // Counts room-list requests: the builder gets 1 for the first load and 2 for the next.
        var roomLists = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("/room?")) MockResponse().setBody("""{"ocs":{"data":[${rooms(++roomLists)}]}}""")
                else MockResponse().setBody("""{"ocs":{"data":[]}}""")
        }
        server.start()
        val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        view.setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
        // The ComposeView's first child is its Compose root, used for layout passes and node
        // lookups.
        root = view.getChildAt(0) as ViewRootForTest
        frames()
        return root!!
    }

    // Robolectric runs no layout pass by itself here; the lazy rows come with one
    private fun frames() = repeat(10) {
        // Ten passes of 20 ms each advance the clock 200 ms, with a layout pass after each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        root?.measureAndLayoutForTest()
    }

    private fun shownIn(nodes: List<SemanticsNode>) = nodes.flatMap { texts(it) }

    /**
     * Checks before sleeping, so a condition that already holds costs no frames. After 100 tries
     * it returns silently and leaves the assert that follows to fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(30)
            frames()
        }
    }

    /**
     * type 2 as in the other room answers. unreadMessages decides the filter's outcome below:
     * Team, with 1 unread, stays under the unread filter and Quiet, with 0, is hidden.
     */
    private fun room(token: String, name: String, unread: Int) =
        """{"token":"$token","displayName":"$name","type":2,"unreadMessages":$unread}"""

    @Test
    fun theFilterButtonBesideTheChipShowsAllRoomsAgain() {
        val server = MockWebServer()
        try {
            val root = showRooms(server) { room("t1", "Team", 1) + "," + room("t2", "Quiet", 0) }
            // Nodes of the screen's own root only. The filter choices are looked up through
            // windowNodes, because they show outside this root.
            fun nodes() = allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun clickables() = nodes().filter { SemanticsActions.OnClick in it.config }
            fun tap(nodes: List<SemanticsNode>, label: String) = nodes
                .last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> label in texts(n) } }
                .config[SemanticsActions.OnClick].action!!()
            waitUntil { "Quiet" in shownIn(nodes()) }
            assertTrue(shownIn(nodes()).toString(), "Quiet" in shownIn(nodes()))
            // Tapping the chip labelled Все opens the filter choices.
            tap(nodes(), "Все")
            waitUntil { "Непрочитанные" in shownIn(windowNodes()) }
            tap(windowNodes(), "Непрочитанные")
            waitUntil { "Quiet" !in shownIn(nodes()) }
            assertTrue(shownIn(nodes()).toString(), "Quiet" !in shownIn(nodes()) && "Team" in shownIn(nodes()))

            // the reset button is the one control with neither text nor description
            clickables().single { allNodes(it).all { n -> texts(n).all(String::isBlank) } }
                .config[SemanticsActions.OnClick].action!!()
            // After the reset, Quiet is listed again and the chip reads Все again.
            waitUntil { "Quiet" in shownIn(nodes()) }
            assertTrue(shownIn(nodes()).toString(), "Quiet" in shownIn(nodes()) && "Все" in shownIn(nodes()))
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun pullingTheRoomListDownLoadsItAgain() {
        val server = MockWebServer()
        try {
            // The first load lists only Team; from n = 2 on, Later is added. Seeing Later
            // therefore proves a second room-list request.
            val root = showRooms(server) { n -> room("t1", "Team", 0) + (if (n > 1) "," + room("t2", "Later", 0) else "") }
            fun nodes() = allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            waitUntil { "Team" in shownIn(nodes()) }
            assertTrue(shownIn(nodes()).toString(), "Team" in shownIn(nodes()))
            // Extra frames confirm Later does not appear without a pull.
            frames()
            assertTrue("Later" !in shownIn(nodes()))
            // The gesture starts at the centre of the Team row.
            val at = nodes().first { "Team" in texts(it) }.boundsInRoot.center
            val start = SystemClock.uptimeMillis()
            // Each step adds 16 ms of event time and 20 px of downward travel, so fifteen moves
            // drag 300 px over 240 ms.
            fun touch(action: Int, step: Int) {
                (root as View).dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, at.x, at.y + step * 20f, 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            touch(MotionEvent.ACTION_DOWN, 0)
            for (step in 1..15) touch(MotionEvent.ACTION_MOVE, step)
            // The release comes at step 15, the furthest point of the drag.
            touch(MotionEvent.ACTION_UP, 15)
            waitUntil { "Later" in shownIn(nodes()) }
            assertTrue(shownIn(nodes()).toString(), "Later" in shownIn(nodes()))
        } finally {
            server.shutdown()
        }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun opensARoomShowsItsMessagesAndSends() {
        // Bodies of POSTs to the room's chat, filled on the server thread.
        val posted = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // Placed before the plain chat case, so a POST to the chat is logged and not
                    // answered with the message list.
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
            // Collects each Boolean the screen reports through the callback passed in this
            // position; the last value must be true once a room is open.
            val expanded = mutableListOf<Boolean>()
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            val activity = controller.get()
            activity.setContent {
                TalkScreen(session, Modifier, "", null, 0, 0, "", {}, { expanded += it }, {}, {})
            }
            controller.start().resume().visible()
            // Found through the decor view, since setContent leaves no ComposeView reference in
            // the test.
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
            // Returns the last node that has the given action and whose subtree shows the label;
            // the caller invokes the action.
            fun control(label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) =
                allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                    .last { action in it.config && allNodes(it).any { inner -> label in texts(inner) } }

            waitFor("Team")
            assertTrue(shown().toString(), "Team" in shown())
            control("Team", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
            waitFor("Bob")
            assertTrue(shown().toString(), "Bob" in shown())
            // Opening the room reported true through that callback.
            assertEquals(true, expanded.last())

            // The message field is found by its label text and filled through SetText.
            control("Сообщение", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString("hello"))
            // Waits for the typed text to show before the send control is used.
            waitFor("hello")
            control("Отправить", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
            // Only the POST reaching the server is awaited here, so plain idling between sleeps is
            // enough and no layout pass is needed.
            for (i in 0 until 100) {
                if (posted.isNotEmpty()) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Exactly one POST, with the typed text in a JSON message field.
            assertTrue(posted.toString(), posted.single().contains("\"message\":\"hello\""))
        } finally {
            server.shutdown()
            // the screen's offline cache is process-wide; the next test starts with none
            TalkOfflineDatabase.INSTANCE?.close()
            TalkOfflineDatabase.INSTANCE = null
        }
    }

    /**
     * Editable text always counts here, with no switch to leave it out.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
