/*
 * Runs the tasks tab in a Robolectric activity against a MockWebServer. The server answers CalDAV
 * PROPFIND and REPORT with one Work list holding task t1 and records every other non-GET request
 * as a write. Each test opens that list through openWork and drives the UI by semantics actions
 * found by their text across all windows. It then polls the writes queue for the PUT or DELETE the
 * action sent. Bodies of create requests are fed back into later REPORT answers, so a new task or
 * subtask shows up after the reload.
 */
package app.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.shadows.ShadowChoreographer
import testing.allNodes
import testing.rearmCompose
import testing.texts
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The tasks tab's writes on an opened list: a new task, a task's details saved, a task deleted. */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {
    private val server = MockWebServer()
    private val home = "/remote.php/dav/calendars/alice/"
    /**
     * Filled on the server's thread and polled with a timeout on the test's, so a missing write
     * fails after waiting instead of at once.
     */
    private val writes = LinkedBlockingQueue<RecordedRequest>()
    /**
     * Bodies of create requests, served back by REPORT as n0.ics, n1.ics and so on; a
     * copy-on-write list because the dispatcher reads it on the server's thread.
     */
    private val created = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var view: ComposeView? = null
    /**
     * Read when the test instance is built, before setUp pauses the choreographer, so tearDown can
     * restore what the runner had.
     */
    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun setUp() {
        rearmCompose()
        // Paused here and restored in tearDown; the helpers move the main looper on with idleFor
        // after each action.
        ShadowChoreographer.setPaused(true)
        // The tasks cache is process-wide: another test's list would open at once.
        ListCache.cachedList = null
        ListCache.cachedTasks.clear()
        val todo = "BEGIN:VCALENDAR\nBEGIN:VTODO\nUID:t1\nSUMMARY:Buy milk\nSTATUS:NEEDS-ACTION\nEND:VTODO\nEND:VCALENDAR"
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.method) {
                "PROPFIND" -> multiStatus(
                    """<d:response><d:href>${home}work/</d:href><d:propstat><d:prop><d:displayname>Work</d:displayname><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response>""")
                "REPORT" -> multiStatus(
                    """<d:response><d:href>${home}work/t1.ics</d:href><d:propstat><d:prop><d:getetag>"e1"</d:getetag><c:calendar-data>$todo</c:calendar-data></d:prop></d:propstat></d:response>""" +
                        created.mapIndexed { i, ics ->
                            """<d:response><d:href>${home}work/n$i.ics</d:href><d:propstat><d:prop><d:getetag>"n$i"</d:getetag><c:calendar-data>$ics</c:calendar-data></d:prop></d:propstat></d:response>"""
                        }.joinToString(""))
                // The search bar's icon from the server's theme
                "GET" -> MockResponse().setResponseCode(404)
                // A created task is listed from then on
                else -> MockResponse().setResponseCode(204).also {
                    // The body is cloned because reading a recorded body consumes it, and the test
                    // reads it again from writes.
                    if (request.getHeader("If-None-Match") == "*") created += request.body.clone().readUtf8()
                    writes += request
                }
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        // The composition is disposed and the looper drained while the server still runs, so work
        // the screen left queued finishes against it.
        view?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
        // Cleared again, so a later test does not open this list from the cache.
        ListCache.cachedList = null
        ListCache.cachedTasks.clear()
    }

    private fun multiStatus(body: String) = MockResponse().setResponseCode(207)
        .setBody("""<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">$body</d:multistatus>""")

    // The task sheet and the confirmation are windows of their own beside the activity's; a layout pass first, so the
    // lazy list composes its rows.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> = testing.windowViews().mapNotNull { testing.findComposeRoot(it) }
        .onEach { it.measureAndLayoutForTest() }.flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Polls up to 100 times, each round moving the main looper 20 ms and sleeping 30 ms of real
     * time for the server's thread, about 3 s in all; on failure it lists every text it saw.
     */
    private fun await(text: String) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (nodes().any { text in texts(it) }) return
            Thread.sleep(30)
        }
        throw AssertionError("no '$text' in ${nodes().flatMap { texts(it) }}")
    }

    private fun tap(text: String) {
        await(text)
        // Presses the last clickable node whose subtree shows the text, so where a label appears
        // twice, as with the row's delete and the confirmation's, the later node is pressed.
        nodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Types [value] into the last text field that holds or is labelled [label]. */
    private fun type(label: String, value: String) {
        await(label)
        nodes().last { SemanticsActions.SetText in it.config && allNodes(it).any { n -> label in texts(n) } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** The tasks tab with its Work list opened and its task shown. */
    private fun openWork() {
        val session = AuthSession(server.url("/").toString(), "alice", "secret", "alice", false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        view.setContent { TaskScreen(session, Modifier, 0, "", 0, {}, {}) }
        // Opening Work sends the REPORT whose answer holds Buy milk.
        tap("Work")
        await("Buy milk")
    }

    @Test
    fun aNewTaskIsPutIntoTheOpenList() {
        openWork()
        tap("+ Добавить задачу")
        type("Новая задача", "Call Anna")
        tap("Добавить")

        val put = writes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", put.method)
        // The file name is the app's choice, so only the list folder and the .ics ending are
        // checked.
        assertTrue(put.path!!, put.path!!.startsWith("${home}work/") && put.path!!.endsWith(".ics"))
        // If-None-Match: * asks the server to store the file only if none exists there, so the PUT
        // creates and never overwrites.
        assertEquals("*", put.getHeader("If-None-Match"))
        val ics = put.body.readUtf8()
        assertTrue(ics, "BEGIN:VTODO" in ics && "SUMMARY:Call Anna" in ics)
    }

    @Test
    fun aTasksDetailsAreSavedWithItsDueDate() {
        openWork()
        tap("Buy milk")
        // The day typed as 05.03.2026 must reach the file as DUE;VALUE=DATE:20260305.
        type("Срок (дд.мм.гггг)", "05.03.2026")
        tap("Сохранить")

        val put = writes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("PUT ${home}work/t1.ics", "${put.method} ${put.path}")
        // The etag e1 from the REPORT answer lets the server refuse the save if the task changed
        // meanwhile.
        assertEquals("e1", put.getHeader("If-Match"))
        val ics = put.body.readUtf8()
        assertTrue(ics, "SUMMARY:Buy milk" in ics && "DUE;VALUE=DATE:20260305" in ics)
    }

    @Test
    fun aTaskIsDeletedOnceConfirmed() {
        openWork()
        tap("Удалить")
        await("Удалить задачу?")
        // With the dialog shown, the last node with this label is the confirmation's.
        tap("Удалить")

        val delete = writes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("DELETE ${home}work/t1.ics", "${delete.method} ${delete.path}")
        assertEquals("e1", delete.getHeader("If-Match"))
    }

    @Test
    fun aTaskStaysWhenItsSubtasksCannotBeDeleted() {
        // A subtask of t1, served as n0.ics; it is added before the list opens, so the first
        // REPORT already holds it.
        created += "BEGIN:VCALENDAR\nBEGIN:VTODO\nUID:s1\nSUMMARY:Pack bags\nRELATED-TO;RELTYPE=PARENT:t1\nSTATUS:NEEDS-ACTION\nEND:VTODO\nEND:VCALENDAR"
        val served = server.dispatcher
        // Wraps the normal dispatcher so that only the subtask's DELETE fails with 500; it is
        // still recorded as a write.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "DELETE" && request.path!!.endsWith("/n0.ics")) MockResponse().setResponseCode(500).also { writes += request }
                else served.dispatch(request)
        }
        openWork()
        await("Pack bags")
        // The task's own delete button, above its subtask's
        nodes().first { n -> SemanticsActions.OnClick in n.config && allNodes(n).map { texts(it) }.flatten() == listOf("Удалить") }
            .config[SemanticsActions.OnClick].action!!()
        await("Вместе с подзадачами")
        // The last toggleable node is the dialog's option to delete the subtasks too.
        nodes().last { androidx.compose.ui.semantics.SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!()
        tap("Удалить")

        // The subtask's DELETE goes out first and fails.
        assertEquals("DELETE ${home}work/n0.ics", writes.poll(5, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path}" })
        // No second write arrives within 2 s, so the parent t1 is not deleted after its subtask
        // failed.
        assertEquals(null, writes.poll(2, TimeUnit.SECONDS)?.let { "${it.method} ${it.path}" })
    }

    @Test
    fun theSearchKeepsOnlyTheTasksHoldingItsText() {
        openWork()
        // The search bar is the list's one text field while no new task is being typed
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("bread"))
        // No task holds bread, so the list shows its empty label.
        await("Нет задач")
        assertTrue(nodes().none { "Buy milk" in texts(it) })
    }

    @Test
    fun aSubtaskIsPutUnderItsTaskAndListedBelowIt() {
        openWork()
        tap("Buy milk")
        tap("Добавить вложенную задачу")
        type("Название", "Pack bags")
        tap("Создать")

        val put = writes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("*", put.getHeader("If-None-Match"))
        val ics = put.body.readUtf8()
        assertTrue(ics, "BEGIN:VTODO" in ics && "SUMMARY:Pack bags" in ics && "RELATED-TO;RELTYPE=PARENT:t1" in ics)
        await("Pack bags")
        val parent = nodes().first { "Buy milk" in texts(it) }.boundsInRoot
        val child = nodes().first { "Pack bags" in texts(it) }.boundsInRoot
        // The subtask's row starts at or below its parent's bottom and further right, so it is
        // listed beneath it and indented.
        assertTrue("$parent / $child", child.top >= parent.bottom && child.left > parent.left)
    }
}
