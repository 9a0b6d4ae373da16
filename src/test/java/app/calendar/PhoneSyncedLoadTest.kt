package app.calendar

import app.auth.AuthSession
import app.session.AccountProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A phone-synced calendar's load (the unforced startLoad): the events come from the account's own calendar home. */
@RunWith(RobolectricTestRunner::class)
class PhoneSyncedLoadTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theLoadReadsTheCalendarHomeOfTheAccountsDavUserId() {
        // Signed in by e-mail: the DAV user id, not the login name, names the calendar home.
        val home = "/remote.php/dav/calendars/alice/"
        val asked = java.util.concurrent.ConcurrentLinkedQueue<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = also { asked += "${request.method} ${request.path}" }.let { when {
                request.method == "PROPFIND" && request.path == home -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/><c:calendar/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response></d:multistatus>""")
                request.method == "REPORT" && request.path == "${home}personal/" -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:response><d:href>${home}personal/e1.ics</d:href><d:propstat><d:prop><d:getetag>"1"</d:getetag><c:calendar-data>BEGIN:VCALENDAR
BEGIN:VEVENT
UID:e1
SUMMARY:Standup
DTSTART;VALUE=DATE:20260310
DTEND;VALUE=DATE:20260311
END:VEVENT
END:VCALENDAR</c:calendar-data></d:prop></d:propstat></d:response></d:multistatus>""")
                else -> MockResponse().setResponseCode(404)
            } }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "alice@example.com", "secret", "alice", false)
        AccountProvider(app).save(session)
        val viewModel = CalendarViewModel(app)

        viewModel.startLoad(session, 7L, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(asked.toString(), listOf("Standup"), viewModel.uiState.value.events.map { it.summary })
    }
}
