/*
 * Tests the calendar editor's actions by invoking EventEditorActionRef with an action kind on a
 * CalendarViewModel whose account points at MockWebServer. For a save, the server sees a calendar
 * PROPFIND first and then a PUT of the draft as a new .ics. Kind 22 posts a free-busy query to the
 * outbox, and ReferenceInvoker kind 21 stores a picked Talk room in the draft. The save and the
 * free-busy query finish asynchronously, so tests poll uiState for at most ten seconds or block on
 * takeRequest.
 */
package app.background

import app.auth.AuthSession
import app.calendar.CalendarAttendeeItem
import app.calendar.CalendarEventDraft
import app.calendar.CalendarTalkRoom
import app.calendar.CalendarViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The event editor's save button (kind 18): the draft goes to the server as a new event in its calendar. */
@RunWith(RobolectricTestRunner::class)
class EventEditorActionRefTest {
    private val server = MockWebServer()
    private val home = "/remote.php/dav/calendars/alice/"

    @After
    fun tearDown() = server.shutdown()

    /**
     * Puts the draft straight into uiState and sets the account that the actions read.
     */
    private fun viewModel(draft: CalendarEventDraft): CalendarViewModel {
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        viewModel.selectedAccount = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        viewModel.uiState.value = viewModel.uiState.value.copy(eventDraft = draft)
        return viewModel
    }

    @Test
    fun savePutsTheDraftAsANewEvent() {
        // A single event calendar is listed, so the save has one target.
        server.enqueue(
            MockResponse().setResponseCode(207).setBody(
                """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response></d:multistatus>"""
            )
        )
        // Status 201 Created answers the PUT.
        server.enqueue(MockResponse().setResponseCode(201))
        // The title has spaces around it, and the event is all-day on a single date.
        val viewModel = viewModel(CalendarEventDraft(title = " Trip ", date = LocalDate.of(2026, 3, 10), allDay = true))

        EventEditorActionRef(viewModel, 18).invoke()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.snackMessage == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        server.takeRequest()
        val put = server.takeRequest()
        assertEquals("PUT", put.method)
        // The new event gets its own .ics name under the listed calendar.
        assertTrue(put.path!!, put.path!!.startsWith(home + "personal/") && put.path!!.endsWith(".ics"))
        // If-None-Match * makes the PUT create only, so it fails if a resource already exists at
        // that path.
        assertEquals("*", put.getHeader("If-None-Match"))
        val ics = put.body.readUtf8()
        // The title is trimmed, and the all-day DTEND is the next day (10 to 11) because the end
        // date is exclusive.
        assertTrue(ics, ics.contains("SUMMARY:Trip") && ics.contains("DTSTART;VALUE=DATE:20260310\n") && ics.contains("DTEND;VALUE=DATE:20260311\n"))
        val state = viewModel.uiState.value
        assertEquals("Событие сохранено", state.snackMessage)
        // The draft keeps the absolute URL of the saved event.
        assertEquals(server.url(put.path!!).toString(), state.eventDraft.detailUrl)
    }

    @Test
    fun aTalkRoomPickedForTheEventIsSavedAsItsConference() {
        server.enqueue(
            MockResponse().setResponseCode(207).setBody(
                """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response></d:multistatus>"""
            )
        )
        server.enqueue(MockResponse().setResponseCode(201))
        val viewModel = viewModel(CalendarEventDraft(title = "Sync", location = "Office", date = LocalDate.of(2026, 3, 10), allDay = true))
        // The editor's Talk picker hands on the picked room (ActionDispatcher kind 21), then the draft is saved.
        ReferenceInvoker(viewModel, 21).invoke(CalendarTalkRoom("abc", "Team", "https://cloud.test/call/abc"))
        // The save runs after the pick, so the draft already carries the room URL.
        EventEditorActionRef(viewModel, 18).invoke()

        server.takeRequest()
        // takeRequest blocks until the PUT arrives, so this test needs no polling.
        val ics = server.takeRequest().body.readUtf8()
        assertTrue(ics, ics.contains("LOCATION:Office\n") && ics.contains("CONFERENCE;FEATURE=PHONE,VIDEO;VALUE=URI:https://cloud.test/call/abc\n"))
    }

    @Test
    fun saveRefusesAnEndBeforeTheStartWithoutCallingTheServer() {
        // With no date set, 11:00 to 10:00 ends before it starts.
        val viewModel = viewModel(CalendarEventDraft(title = "Call", startTime = "11:00", endTime = "10:00"))

        EventEditorActionRef(viewModel, 18).invoke()

        assertEquals("Окончание должно быть позже начала", viewModel.uiState.value.snackMessage)
        // The check runs before any request is made.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun freeBusyAsksForTheDraftsDayAndListsEachAttendeesBusyTimes() {
        // Two busy periods: one given as start/end, and one given as start plus a 30-minute
        // duration.
        server.enqueue(
            MockResponse().setResponseCode(200).setBody(
                """<?xml version="1.0"?><cal:schedule-response xmlns:d="DAV:" xmlns:cal="urn:ietf:params:xml:ns:caldav"><cal:response><cal:recipient><d:href>mailto:bob@example.org</d:href></cal:recipient><cal:calendar-data>BEGIN:VCALENDAR
BEGIN:VFREEBUSY
FREEBUSY;FBTYPE=BUSY:20260310T090000Z/20260310T100000Z,20260310T120000Z/PT30M
END:VFREEBUSY
END:VCALENDAR</cal:calendar-data></cal:response></cal:schedule-response>"""
            )
        )
        val day = LocalDate.of(2026, 3, 10)
        val viewModel = viewModel(
            CalendarEventDraft(title = "Call", date = day, attendees = listOf(CalendarAttendeeItem("bob@example.org", "Bob", "NEEDS-ACTION"), CalendarAttendeeItem(" ", "", "")))
        )

        // Kind 22 asks for free-busy.
        EventEditorActionRef(viewModel, 22).invoke()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.freeBusyLoading && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val post = server.takeRequest()
        assertEquals("POST " + home + "outbox/", post.method + " " + post.path)
        val utc = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)
        val zone = ZoneId.systemDefault()
        val body = post.body.readUtf8()
        // The window is the draft's whole day in the device zone; the blank address is not asked for.
        assertTrue(body, body.contains("DTSTART:" + utc.format(day.atStartOfDay(zone))) && body.contains("DTEND:" + utc.format(day.plusDays(1).atStartOfDay(zone))))
        assertEquals(1, Regex("ATTENDEE").findAll(body).count())
        val state = viewModel.uiState.value
        assertTrue(state.freeBusyOpen)
        // Turns an HH:mm time on the test day in UTC into epoch millis.
        val at = { time: String -> Instant.parse("2026-03-10T${time}:00Z").toEpochMilli() }
        // 12:00 plus PT30M gives an end of 12:30, and results are keyed by the address without
        // mailto.
        assertEquals(
            listOf(at("09:00") to at("10:00"), at("12:00") to at("12:30")),
            state.freeBusyResult["bob@example.org"]!!.map { it.startEpochMilli to it.endEpochMilli },
        )
    }
}
