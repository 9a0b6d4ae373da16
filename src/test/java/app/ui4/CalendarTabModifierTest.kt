package app.ui4

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import app.auth.AuthSession
import app.calendar.EventsScreen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.findComposeRoot
import testing.allNodes
import testing.rearmCompose
import java.time.Duration

/**
 * The calendar tab lays its body out in the place the main screen gives it (PageStateContent's modifier, with the
 * scaffold's bar padding): the modifier reaches the list's pull-to-refresh box (ComposeSwitchLambda kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTabModifierTest {
    private val server = MockWebServer()
    private val paused = ShadowChoreographer.isPaused()
    private var view: ComposeView? = null

    @After
    fun tearDown() {
        view?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    @Test
    fun theCalendarBodyTakesTheModifierItIsGiven() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "alice", "secret", null, false)
        rearmCompose()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        view.setContent { EventsScreen(session, Modifier.testTag("calendar-tab"), "alice", 0, false, {}, {}, {}) }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        val root = findComposeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(allNodes(root).any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "calendar-tab" })
    }
}
