/*
 * For each tab screen, checks that a session refused with 401 calls the tab's sign-out callback
 * once. After signing in again, the recreated tab must load its content instead of signing out
 * again. A shared MockWebServer refuses everything while refuse is set and otherwise serves a
 * small mail account; some tests replace the dispatcher with answers for their own API.
 * signInTwice shows the tab in one ComponentActivity with the choreographer paused, waits for the
 * first sign-out, and clears refuse. It then removes and re-adds the tab on the same activity, so
 * view models held by the activity outlive the sign-out, and returns how many sign-outs happened.
 * Caches and database singletons are reset around every test.
 */
package app.main

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthSession
import app.board.BoardScreen
import app.calendar.CalendarViewModel
import app.calendar.EventsScreen
import app.calendar.ViewModelFactory
import app.files.FilesScreen
import app.mail.EditorScreen
import app.screens.ListCache
import app.screens.TaskScreen
import app.talk.TalkScreen
import app.ui.ContactDetailScreen
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.torvanex.pelrotra.core.database.F7Database
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import support.supportScreen
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/**
 * A refused session signs the user out once; signed in again over the same activity (the tab's view model outlives the
 * sign-out), the tab shows its content instead of signing out again.
 */
@RunWith(RobolectricTestRunner::class)
class TabSessionExpiryTest {
    /**
     * A fresh server per test instance, started in startServer.
     */
    private val server = MockWebServer()
    /**
     * Starts true, so the first load of every tab is refused.
     */
    private val refuse = AtomicBoolean(true)
    /**
     * Counts requests answered while not refusing; several tests treat any such request as the tab
     * having loaded again.
     */
    private val answered = AtomicInteger()
    /**
     * The paused state before the test, restored in tearDown.
     */
    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun startServer() {
        rearmCompose()
        // Cleared before and after, because the tasks screen reads this process-wide cache.
        ListCache.cachedList = null
        ListCache.cachedTasks.clear()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Refused requests are not counted in answered.
                if (refuse.get()) return MockResponse().setResponseCode(401)
                answered.incrementAndGet()
                val path = request.path.orEmpty().substringAfter("/api")
                return when {
                    path == "/accounts" -> MockResponse().setBody("""[{"id":1,"emailAddress":"alice@test"}]""")
                    path == "/mailboxes?accountId=1" -> MockResponse().setBody("""[{"databaseId":5,"name":"INBOX","specialRole":"inbox"}]""")
                    path.startsWith("/messages?mailboxId=5") ->
                        MockResponse().setBody("""[{"databaseId":12,"subject":"Quarterly report","dateInt":200,"from":[{"label":"Bob","email":"bob@test"}]}]""")
                    // Other message queries and the outbox answer an empty array; any unknown path
                    // gets 404.
                    path.startsWith("/messages") || path == "/outbox" -> MockResponse().setBody("[]")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
        // The databases are singletons; closing and nulling them makes the next test open new
        // ones.
        F7Database.instance?.close()
        F7Database.instance = null
        TalkOfflineDatabase.INSTANCE?.close()
        TalkOfflineDatabase.INSTANCE = null
        // The tasks case leaves its lists in the process-wide cache, where the next tasks screen would find them.
        ListCache.cachedList = null
        ListCache.cachedTasks.clear()
    }

    private fun session() = AuthSession(server.url("/").toString(), "alice", "secret", null, false)

    /**
     * Each round runs 50 ms of main-looper time, lays out every window's Compose root and then
     * checks done. Up to 100 rounds are tried, with no failure on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // With frames paused, layout has to be forced so newly loaded content enters the
            // semantics tree.
            testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
            if (done()) return
            // The real sleep lets server and background work progress between rounds.
            Thread.sleep(50)
        }
    }

    /**
     * Shows [tab] (handed the sign-out), refuses its session (after [refused], the user's steps up to the refused call),
     * then signs in again and shows the tab anew until [shown].
     */
    private fun signInTwice(shown: () -> Boolean, refused: (ComponentActivity) -> Unit = {}, tab: @Composable (signOut: () -> Unit) -> Unit): Int {
        // Counts calls to the sign-out given to the tab.
        val expired = AtomicInteger()
        // Frames advance only with the looper clock, which waitFor moves.
        ShadowChoreographer.setPaused(true)
        // Only created here, so the content is set before the activity starts.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent { tab { expired.incrementAndGet() } }
        controller.start().resume().visible()
        // Runs the test's steps that lead to the refused request.
        refused(controller.get())
        waitFor { expired.get() == 1 }
        // Exactly one sign-out for the refused session.
        assertEquals(1, expired.get())

        // Signed out, then in again: the main page leaves and shows the tab anew, over the same view model.
        refuse.set(false)
        // Empty content removes the tab's composition, while the activity and its view model store
        // stay.
        controller.get().setContent { }
        // One round, so the disposal settles before the tab returns.
        waitFor { true }
        controller.get().setContent { tab { expired.incrementAndGet() } }
        // Stops as soon as the content shows or a second sign-out happens.
        waitFor { shown() || expired.get() > 1 }
        // Five more rounds, so a late second sign-out is still counted.
        repeat(5) { waitFor { true } }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // 1 means the second sign-in did not sign out again.
        return expired.get()
    }

    @Test
    fun talkIsNotSignedOutAgain() {
        // Talk's own dispatcher: refused while refuse is set, then a room list holding "Team".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                refuse.get() -> MockResponse().setResponseCode(401)
                request.path!!.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok","displayName":"Team","type":2}]}}""")
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }
        // The fourth argument is "anna" here, where the shared session() passes null.
        val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
        // The tab counts as shown once "Team" appears in any window.
        val signOuts = signInTwice({ windowNodes().any { "Team" in texts(it) } }) { signOut ->
            TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, signOut)
        }
        assertEquals(1, signOuts)
    }

    @Test
    fun mailIsNotSignedOutAgain() {
        val session = session()
        val signOuts = signInTwice({ windowNodes().any { "Quarterly report" in texts(it) } }) { signOut ->
            EditorScreen(session, Modifier, null, null, 0, false, {}, false, {}, {}, {}, signOut)
        }
        assertEquals(1, signOuts)
    }

    @Test
    fun contactsAreNotSignedOutAgain() {
        val session = session()
        // Shown means any request was answered after refuse was cleared; the content itself is not
        // checked.
        val signOuts = signInTwice({ answered.get() > 0 }) { signOut -> ContactDetailScreen(session, Modifier, 0, signOut) }
        assertEquals(1, signOuts)
    }

    @Test
    fun filesAreNotSignedOutAgain() {
        val session = session()
        val signOuts = signInTwice({ answered.get() > 0 }) { signOut ->
            FilesScreen(session, Modifier, 0, 0, null, false, {}, false, {}, {}, signOut, {})
        }
        assertEquals(1, signOuts)
    }

    @Test
    fun boardsAreNotSignedOutAgain() {
        val session = session()
        val signOuts = signInTwice({ answered.get() > 0 }) { signOut -> BoardScreen(session, Modifier, null, {}, signOut) }
        assertEquals(1, signOuts)
    }

    @Test
    fun supportIsNotSignedOutAgain() {
        val session = session()
        val signOuts = signInTwice({ answered.get() > 0 }) { signOut -> supportScreen(session, Modifier, 0, "", {}, signOut) }
        assertEquals(1, signOuts)
    }

    @Test
    fun tasksAreNotSignedOutAgain() {
        // A list and its task load; ticking the task off is refused.
        val home = "/remote.php/dav/calendars/alice/"
        // Wraps responses in a CalDAV multistatus with status 207.
        fun multiStatus(body: String) = MockResponse().setResponseCode(207)
            .setBody("""<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">$body</d:multistatus>""")
        fun collection(path: String, name: String) =
            """<d:response><d:href>$path</d:href><d:propstat><d:prop><d:displayname>$name</d:displayname><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response>"""
        // One open task, t1, "Buy milk", served through REPORT.
        val todo = "BEGIN:VCALENDAR\nBEGIN:VTODO\nUID:t1\nSUMMARY:Buy milk\nSTATUS:NEEDS-ACTION\nEND:VTODO\nEND:VCALENDAR"
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Counts only requests answered after refuse is cleared.
                if (!refuse.get()) answered.incrementAndGet()
                // PROPFIND lists the home and a "Work" collection. REPORT returns task t1. Any
                // other method, such as ticking the task, gets 401 while refusing and 204
                // afterwards.
                return when (request.method) {
                    "PROPFIND" -> multiStatus(collection(home, "") + collection("${home}work/", "Work"))
                    "REPORT" -> multiStatus(
                        """<d:response><d:href>${home}work/t1.ics</d:href><d:propstat><d:prop><d:getetag>"e1"</d:getetag>""" +
                            """<c:calendar-data>$todo</c:calendar-data></d:prop></d:propstat></d:response>"""
                    )
                    else -> MockResponse().setResponseCode(if (refuse.get()) 401 else 204)
                }
            }
        }
        val session = AuthSession(server.url("/").toString(), "alice", "secret", "alice", false)
        // Waits for the node to appear, then runs its click action.
        fun click(find: () -> androidx.compose.ui.semantics.SemanticsNode?) {
            waitFor { find() != null }
            find()!!.config[SemanticsActions.OnClick].action!!()
        }
        // Opens the Work list, then clicks the first toggleable node: the task's tick, the call
        // that is refused.
        val signOuts = signInTwice({ answered.get() > 0 }, { _ ->
            click { windowNodes().firstOrNull { "Work" in texts(it) } }
            click { windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        }) { signOut -> TaskScreen(session, Modifier, 0, "", 0, {}, signOut) }
        assertEquals(1, signOuts)
    }

    @Test
    fun calendarIsNotSignedOutAgain() {
        val session = session()
        // The period's sync (as after a step or an import) is refused.
        val signOuts = signInTwice({ answered.get() > 0 }, { activity ->
            waitFor { true }
            // Takes CalendarViewModel from the activity's store, which outlives the tab's
            // composition, and starts a sync that the server refuses.
            ViewModelProvider(activity, ViewModelFactory(activity))[CalendarViewModel::class.java].launchSync(session)
        }) { signOut -> EventsScreen(session, Modifier, "alice", 0, false, {}, {}, signOut) }
        assertEquals(1, signOuts)
    }
}
