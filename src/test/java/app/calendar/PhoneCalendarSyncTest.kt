package app.calendar

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.allNodes
import testing.rearmCompose
import testing.texts
import java.time.Duration

/** The drawer's phone sync: the dialog lists the phone's calendars, one is picked, and "sync now" puts its event on the server. */
@RunWith(RobolectricTestRunner::class)
class PhoneCalendarSyncTest {
    private val server = MockWebServer()
    private val home = "/remote.php/dav/calendars/alice/"
    private val paused = ShadowChoreographer.isPaused()
    private var view: ComposeView? = null

    /** The phone's calendar provider: one calendar holding one event tomorrow at 10:00 for an hour. */
    class PhoneCalendars : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection ?: emptyArray()).apply {
                when (uri.pathSegments.first()) {
                    "calendars" -> addRow(arrayOf<Any>(7L, "Телефон", "local"))
                    "instances" -> {
                        val begin = java.time.LocalDate.now().plusDays(1).atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                        addRow(arrayOf<Any>(5L, 7L, "Dentist", "", begin, begin + 3_600_000L, 0, begin))
                    }
                }
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @After
    fun tearDown() {
        view?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun nodes(): List<SemanticsNode> = testing.windowNodes()

    private fun tap(text: String) {
        for (i in 0 until 100) {
            if (nodes().any { text in texts(it) }) break
            Thread.sleep(30)
            frames()
        }
        nodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()
        frames()
    }

    @Test
    fun syncNowPutsThePickedPhoneCalendarsEventOnTheServer() {
        val puts = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.method == "PROPFIND" && request.path == home -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/><c:calendar/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response></d:multistatus>""")
                request.method == "REPORT" -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:"/>""")
                request.method == "PUT" -> MockResponse().setResponseCode(201).also { puts += request }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        Robolectric.buildContentProvider(PhoneCalendars::class.java).create("com.android.calendar")

        rearmCompose()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "alice", "secret", null, false)
        view.setContent { EventsScreen(session, Modifier, "alice", 0, true, {}, {}, {}) }
        frames()
        val viewModel = ViewModelProvider(activity, ViewModelFactory(activity))[CalendarViewModel::class.java]

        tap("Синхронизация с телефоном")
        tap("Телефон")
        assertEquals(7L, viewModel.uiState.value.selectedDeviceCalendarId)
        tap("Синхронизировать сейчас")
        for (i in 0 until 100) {
            if (viewModel.uiState.value.snackMessage?.startsWith("Синхронизация завершена") == true) break
            Thread.sleep(30)
            frames()
        }
        assertEquals(viewModel.uiState.value.error, "Синхронизация завершена (1)", viewModel.uiState.value.snackMessage)
        // The summary shows on the screen once the events' reload ends (the message effect clears it after 2.5 s of the
        // test clock: one frame a step, real time for the reload).
        for (i in 0 until 100) {
            if (nodes().any { "Синхронизация завершена (1)" in texts(it) }) break
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(nodes().any { "Синхронизация завершена (1)" in texts(it) })
        val put = puts.single()
        assertTrue(put.path!!, put.path!!.startsWith("${home}personal/"))
        assertTrue("SUMMARY:Dentist" in put.body.readUtf8())
    }
}
