package app.calendar

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A calendar deleted from its settings dialog (the drawer's settings button): busy while it goes, then the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class CalendarDeleteTest {
    private val server = MockWebServer()
    private val home = "/remote.php/dav/calendars/alice/"
    private val paused = ShadowChoreographer.isPaused()
    private var view: ComposeView? = null
    // The server holds its answer to the DELETE until the test lets it go.
    private val answer = CountDownLatch(1)

    @After
    fun tearDown() {
        answer.countDown()
        view?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    private fun session() = AuthSession(server.url("/").toString().trimEnd('/'), "alice", "secret", null, false)

    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun nodes(): List<SemanticsNode> = testing.windowNodes()

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(30)
            frames()
        }
    }

    private fun shown(text: String) = nodes().any { text in texts(it) }

    private fun tap(text: String) {
        waitUntil { shown(text) }
        nodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()
        frames()
    }

    @Test
    fun aDeletedCalendarsDialogIsBusyThenCloses() {
        var deleted = false
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when ("${request.method} ${request.path}") {
                "PROPFIND $home" -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">""" +
                        (if (deleted) "" else """<d:response><d:href>${home}work/</d:href><d:propstat><d:prop><d:displayname>Work</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>""") +
                        "</d:multistatus>")
                "DELETE ${home}work/" -> {
                    answer.await(10, TimeUnit.SECONDS)
                    deleted = true
                    MockResponse().setResponseCode(204)
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        rearmCompose()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        view.setContent { EventsScreen(session(), Modifier, "alice", 0, true, {}, {}, {}) }
        frames()
        val viewModel = ViewModelProvider(activity, ViewModelFactory(activity))[CalendarViewModel::class.java]

        // The settings button beside Work in the drawer's "Мои календари".
        waitUntil { shown("Work") }
        val drawer = nodes()
        drawer.drop(drawer.indexOfFirst { "Work" in texts(it) }).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        frames()
        tap("Удалить календарь")
        tap("Удалить")

        waitUntil { shown("Удаление…") }
        assertTrue(shown("Удаление…"))
        answer.countDown()
        waitUntil { !viewModel.uiState.value.editCalendarOpen && !shown("Настройки календаря") }
        assertFalse(viewModel.uiState.value.editCalendarOpen)
        assertFalse(viewModel.uiState.value.editCalendarBusy)
        assertFalse(shown("Настройки календаря"))
    }
}
