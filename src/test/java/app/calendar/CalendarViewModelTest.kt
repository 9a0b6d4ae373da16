/*
 * Exercises CalendarViewModel under Robolectric against a MockWebServer that returns 207
 * multistatus replies, either queued or chosen by a Dispatcher. Each test sets an account and then
 * triggers a sync, a search, a period step or a calendar reload. Because that work runs in the
 * background, the test polls uiState until the result appears or ten seconds pass. A load first
 * sends a PROPFIND for the calendar list and then a REPORT for the events, so queued replies must
 * follow that order. Some tests also overwrite uiState.value directly to set the view mode.
 */
package app.calendar

import app.auth.AuthSession
import app.session.AccountProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The calendar screen's sync: the month view loads its whole weeks from the server into the state. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {
    private val server = MockWebServer()
    private val home = "/remote.php/dav/calendars/alice/"

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wraps response elements in a multistatus with the DAV and CalDAV namespaces; an empty body
     * gives a reply with no responses at all.
     */
    private fun multiStatus(body: String) = MockResponse().setResponseCode(207)
        .setBody("""<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">$body</d:multistatus>""")

    /**
     * Formats the start of a local day in the system zone as the UTC stamp a CalDAV time range
     * uses. In a zone east of UTC, the stamp falls on the previous date.
     */
    private fun utc(day: LocalDate) = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)
        .format(day.atStartOfDay(ZoneId.systemDefault()).toInstant())

    @Test
    fun syncLoadsTheShownMonthInWholeWeeks() {
        server.enqueue(
            multiStatus("""<d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>""")
        )
        // All-day event from 10 March up to, but not including, 12 March.
        val ics = "BEGIN:VCALENDAR\nBEGIN:VEVENT\nUID:e1\nSUMMARY:Trip\nDTSTART;VALUE=DATE:20260310\nDTEND;VALUE=DATE:20260312\nEND:VEVENT\nEND:VCALENDAR"
        server.enqueue(multiStatus("""<d:response><d:href>${home}personal/e1.ics</d:href><d:propstat><d:prop><d:getetag>"1"</d:getetag><c:calendar-data>$ics</c:calendar-data></d:prop></d:propstat></d:response>"""))
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        // Selecting 15 March makes March 2026 the shown month before the sync starts.
        viewModel.selectDay(LocalDate.of(2026, 3, 15))

        viewModel.launchSync(AuthSession(server.url("/").toString(), "alice", "secret", null, false))
        // Polls until events appear, giving up after ten seconds so that a stalled sync fails on
        // the assertions below.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // Skips the PROPFIND; the next request is the REPORT that carries the time range.
        server.takeRequest()
        // March 2026 runs Sunday the 1st to Tuesday the 31st: Monday 23 February to Sunday 5 April.
        val query = server.takeRequest().body.readUtf8()
        // The end is 6 April, the day after the last shown Sunday, because the range is half-open.
        assertTrue(query, query.contains("""start="${utc(LocalDate.of(2026, 2, 23))}" end="${utc(LocalDate.of(2026, 4, 6))}""""))
        val state = viewModel.uiState.value
        assertEquals(listOf("Trip"), state.events.map { it.summary })
        assertFalse(state.loading)
        // The 11th lies inside the exclusive all-day range; the 12th is its end and shows nothing.
        assertTrue(viewModel.getEventsForDay(LocalDate.of(2026, 3, 11)).isNotEmpty())
        assertTrue(viewModel.getEventsForDay(LocalDate.of(2026, 3, 12)).isEmpty())
    }

    @Test
    fun periodStepsFollowTheViewMode() {
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        viewModel.selectedAccount = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        viewModel.selectDay(LocalDate.of(2026, 3, 15))

        // A month step selects the first day of the new month.
        viewModel.previousPeriod()
        assertEquals(LocalDate.of(2026, 2, 1), viewModel.uiState.value.selectedDay)
        // The list pages by 14 days; the year view moves only the year.
        viewModel.uiState.value = viewModel.uiState.value.copy(viewMode = CalendarViewMode.LIST)
        viewModel.nextPeriod()
        // Fourteen days forward from 1 February gives 15 February.
        assertEquals(LocalDate.of(2026, 2, 15), viewModel.uiState.value.selectedDay)
        viewModel.uiState.value = viewModel.uiState.value.copy(viewMode = CalendarViewMode.YEAR)
        viewModel.nextPeriod()
        // The year moves from 2026 to 2027, while the selected day stays where the list step left
        // it.
        assertEquals(2027, viewModel.uiState.value.visibleYear)
        assertEquals(LocalDate.of(2026, 2, 15), viewModel.uiState.value.selectedDay)
        // goToToday resets both the selected day and the shown year.
        viewModel.goToToday()
        assertEquals(LocalDate.now(), viewModel.uiState.value.selectedDay)
        assertEquals(LocalDate.now().year, viewModel.uiState.value.visibleYear)
    }

    @Test
    fun aDayPickedInAnotherMonthLoadsThatMonthsEvents() {
        // Replies are queued, so they must match the request order: calendar list first, then
        // events.
        server.enqueue(
            multiStatus("""<d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>""")
        )
        val ics = "BEGIN:VCALENDAR\nBEGIN:VEVENT\nUID:e1\nSUMMARY:Trip\nDTSTART;VALUE=DATE:20260310\nDTEND;VALUE=DATE:20260312\nEND:VEVENT\nEND:VCALENDAR"
        server.enqueue(multiStatus("""<d:response><d:href>${home}personal/e1.ics</d:href><d:propstat><d:prop><d:getetag>"1"</d:getetag><c:calendar-data>$ics</c:calendar-data></d:prop></d:propstat></d:response>"""))
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        viewModel.selectedAccount = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        // Only selectDay runs here, with no launchSync. Picking the first of last month, outside
        // the current month, starts the load by itself.
        viewModel.selectDay(LocalDate.now().minusMonths(1).withDayOfMonth(1))

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The server returns the same event whatever range is asked for, so this only shows that a
        // load ran and filled the state.
        assertEquals(listOf("Trip"), viewModel.uiState.value.events.map { it.summary })
    }

    @Test
    fun aFailedSearchEndsTheSearchWithAnError() {
        // Every request, whatever its method, gets an empty multistatus, so neither a calendar nor
        // an event is found.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = multiStatus("")
        }
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        viewModel.selectedAccount = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        // Setting a query starts the search; isSearching is polled until it turns false.
        viewModel.updateSearchQuery("Trip")

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.isSearching && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(viewModel.uiState.value.isSearching)
        // Ending the search must also leave an error in the state.
        assertTrue(viewModel.uiState.value.error != null)
    }

    @Test
    fun aCalendarHiddenInTheDrawerStaysHiddenWhenTheListReloads() {
        // Builds one event calendar entry under the home, with the given path and display name.
        fun calendar(path: String, name: String) =
            """<d:response><d:href>$home$path/</d:href><d:propstat><d:prop><d:displayname>$name</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>"""
        // PROPFIND lists Personal and Work on every reload; all other requests get an empty
        // multistatus.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.method == "PROPFIND") multiStatus(calendar("personal", "Personal") + calendar("work", "Work")) else multiStatus("")
        }
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        viewModel.selectedAccount = session
        // Waits until loading is false and calendars are listed, so the lookup of Work below finds
        // it.
        fun reload() {
            viewModel.refreshCalendars(session)
            val deadline = System.currentTimeMillis() + 10_000
            while ((viewModel.uiState.value.loading || viewModel.uiState.value.calendars.isEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        }
        reload()
        // Hides Work; this choice has to survive the new calendar list that the next reload
        // builds.
        viewModel.toggleCalendarVisibility(viewModel.uiState.value.calendars.first { it.displayName == "Work" })

        // A rename, a new or a deleted calendar reloads the list (refreshCalendars): Work stays hidden.
        reload()
        // Visibility is matched by display name across the reload: Personal stays shown and Work
        // stays hidden.
        assertEquals(mapOf("Personal" to true, "Work" to false), viewModel.uiState.value.calendars.associate { it.displayName to it.visible })
    }

    /** A phone-synced calendar's load (the unforced startLoad): the events come from the account's own calendar home. */
    @Test
    fun theLoadReadsTheCalendarHomeOfTheAccountsDavUserId() {
        // Signed in by e-mail: the DAV user id, not the login name, names the calendar home.
        val asked = java.util.concurrent.ConcurrentLinkedQueue<String>()
        // Records each request as method and path. Only the home PROPFIND and the personal
        // calendar's REPORT are answered; any other path, such as a home named after the login,
        // gets 404.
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
        // The base URL has its trailing slash trimmed, so the client must join the home path
        // itself. The login here is an e-mail address, and the fourth argument gives the DAV user
        // id.
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "alice@example.com", "secret", "alice", false)
        // The session is saved through AccountProvider before the view model is created.
        AccountProvider(app).save(session)
        val viewModel = CalendarViewModel(app)

        viewModel.startLoad(session, 7L, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // If the assertion fails, its message lists every request the server saw.
        assertEquals(asked.toString(), listOf("Standup"), viewModel.uiState.value.events.map { it.summary })
    }
}
