/*
 * Opens the tasks tab against a MockWebServer acting as a CalDAV server, taps the Work list and
 * waits for its task. It then ticks the task's checkbox and checks the PUT that completes it. The
 * dispatcher answers PROPFIND with the calendar home and the Work list, REPORT with task t1 under
 * etag e1, and GET with 404; it records any other request in writes. The local root and await
 * helpers drain the main looper, then find nodes in the ComposeView's semantics tree by their
 * text.
 */
package app.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthSession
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import testing.rearmCompose
import testing.allNodes

/** The tasks tab against a CalDAV server: lists, a list's tasks, and ticking one off. */
@RunWith(RobolectricTestRunner::class)
class TaskScreenTest {
    private val server = MockWebServer()
    private val home = "/remote.php/dav/calendars/alice/"
    /**
     * Filled by the dispatcher on the server's thread; the test polls it with a timeout.
     */
    private val writes = LinkedBlockingQueue<RecordedRequest>()

    // As MainActivityTest: re-arm Compose's main dispatcher that an earlier test may have left stuck.
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun multiStatus(body: String) = MockResponse().setResponseCode(207)
        .setBody("""<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">$body</d:multistatus>""")

    /**
     * Builds one multistatus response for a collection at the given path with the given display
     * name.
     */
    private fun collection(path: String, name: String) =
        """<d:response><d:href>$path</d:href><d:propstat><d:prop><d:displayname>$name</d:displayname><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response>"""

    private val todo = "BEGIN:VCALENDAR\nBEGIN:VTODO\nUID:t1\nSUMMARY:Buy milk\nSTATUS:NEEDS-ACTION\nEND:VTODO\nEND:VCALENDAR"

    /**
     * Returns only the node's own Text property, or an empty list when it has none.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun listsThenTasksShowAndTickingATaskCompletesItOnTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.method) {
                "PROPFIND" -> multiStatus(collection(home, "") + collection("${home}work/", "Work"))
                "REPORT" -> multiStatus(
                    """<d:response><d:href>${home}work/t1.ics</d:href><d:propstat><d:prop><d:getetag>"e1"</d:getetag>""" +
                        """<c:calendar-data>$todo</c:calendar-data></d:prop></d:propstat></d:response>"""
                )
                // The search bar's icon from the server's theme
                "GET" -> MockResponse().setResponseCode(404)
                else -> MockResponse().setResponseCode(204).also { writes += request }
            }
        }
        server.start()
        val session = AuthSession(server.url("/").toString(), "alice", "secret", "alice", false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { TaskScreen(session, Modifier, 0, "", 0, {}, {}) }

        fun root(): SemanticsNode {
            // a layout pass, so the lazy list composes its rows
            val owner = view.getChildAt(0) as ViewRootForTest
            owner.measureAndLayoutForTest()
            return owner.semanticsOwner.unmergedRootSemanticsNode
        }
        // Runs up to 100 rounds of draining the looper and sleeping 50 ms, about 5 s in all, and
        // returns the first node showing the label.
        fun await(label: String): SemanticsNode {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                allNodes(root()).firstOrNull { label in texts(it) }?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("no '$label' in ${allNodes(root()).flatMap { texts(it) }}")
        }

        // Clicking the list sends the REPORT for its tasks.
        await("Work").config[SemanticsActions.OnClick].action!!()
        await("Buy milk")
        // The first toggleable node is the checkbox of the only task.
        allNodes(root()).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!()

        val put = writes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", put.method)
        assertEquals("${home}work/t1.ics", put.path)
        // The save is conditional on the etag e1 from the REPORT.
        assertEquals("e1", put.getHeader("If-Match"))
        val ics = put.body.readUtf8()
        // Completion is written as both the COMPLETED status and 100 percent.
        assertTrue(ics, "STATUS:COMPLETED" in ics && "PERCENT-COMPLETE:100" in ics)
        await("Buy milk") // the reload after the write, so no request is left running
    }
}
