/*
 * Tests CalDavClient against a MockWebServer that answers each call with a queued WebDAV response.
 * Each test then checks the recorded request (method, path, Depth, If-Match, body) and what the
 * client parsed from the reply. The helpers build a 207 multistatus from calendar-collection
 * fragments, so a test lists only the hrefs, names and component sets it cares about. Responses
 * are served in enqueue order, so each test's enqueues follow the order in which the client sends
 * its requests. The ICalendar alarm test needs no server.
 */
package app.account

import app.auth.AuthSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CalDavClientTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()
    /**
     * The calendar home the client is expected to PROPFIND; every collection href in these tests
     * sits under it.
     */
    private val home = "/remote.php/dav/calendars/alice/"

    @After
    fun tearDown() = server.shutdown()

    /**
     * The base URL is the server root, so the paths the server records are the DAV paths the
     * client derives from it.
     */
    private fun session() = AuthSession(server.url("/").toString(), "alice", "secret", null, false)

    /**
     * Declares the d, cs and c prefixes that the fragments passed in use, and returns status 207
     * Multi-Status.
     */
    private fun multiStatus(vararg responses: String) = MockResponse().setResponseCode(207)
        .setBody("""<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:cs="http://calendarserver.org/ns/" xmlns:c="urn:ietf:params:xml:ns:caldav">${responses.joinToString("")}</d:multistatus>""")

    /**
     * An empty comps string gives an empty supported-calendar-component-set.
     */
    private fun collection(path: String, name: String, comps: String) =
        """<d:response><d:href>$path</d:href><d:propstat><d:prop><d:displayname>$name</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set>$comps</c:supported-calendar-component-set></d:prop></d:propstat></d:response>"""

    @Test
    fun calendarListSkipsHomeAndServerFoldersAndDefaultsToAnEventCalendar() {
        // The home itself, a task list, an event calendar and a folder with no components, in that
        // order.
        server.enqueue(
            multiStatus(
                collection(home, "", ""),
                collection("${home}tasks/", "Tasks", """<c:comp name="VTODO"/>"""),
                collection("${home}personal/", "Personal", """<c:comp name="VEVENT"/>"""),
                collection("${home}trashbin/", "Trash", "")
            )
        )
        val context = CalDavClient.loadCalendars(session())

        val request = server.takeRequest()
        assertEquals("PROPFIND", request.method)
        assertEquals(home, request.path)
        assertEquals("1", request.getHeader("Depth"))
        // The home entry and the component-less folder are dropped, and the server's order is
        // kept.
        assertEquals(listOf("Tasks", "Personal"), context.calendars.map { it.displayName })
        // The default is the event calendar, not the first listed entry, and its href is made
        // absolute against the server URL.
        assertEquals(server.url("${home}personal/").toString(), context.defaultCalendar.href)
    }

    @Test
    fun sharingSendsTheAccessAndReadsTheSharees() {
        // Given without a trailing slash; the POST path checked below ends in one.
        val calendar = server.url("${home}personal").toString()
        // Status 200 answers the share POST, then the multistatus answers the sharee PROPFIND, in
        // call order.
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(
            multiStatus(
                """<d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><cs:invite>""" +
                    """<cs:user><d:href>principal:principals/users/bob</d:href><cs:common-name>Bob</cs:common-name><cs:access><cs:read-write/></cs:access></cs:user>""" +
                    """<cs:user><d:href>principal:principals/groups/staff</d:href><cs:access><cs:read/></cs:access></cs:user>""" +
                    """</cs:invite></d:prop></d:propstat></d:response>"""
            )
        )
        // Passing true asks for read-write access.
        CalDavClient.shareCalendar(session(), calendar, "principal:principals/users/bob", true)
        val shares = CalDavClient.listCalendarShares(session(), calendar)

        val share = server.takeRequest()
        assertEquals("POST", share.method)
        assertEquals("${home}personal/", share.path)
        assertTrue(share.body.readUtf8().contains("<cs:set><d:href>principal:principals/users/bob</d:href><cs:read-write/></cs:set>"))
        // The sharee listing asks for the collection itself only, not its children.
        assertEquals("0", server.takeRequest().getHeader("Depth"))
        // A sharee without a common-name takes the last segment of its principal href as its name,
        // and cs:read maps to false.
        assertEquals(
            listOf(DavSharee("principal:principals/users/bob", "Bob", true), DavSharee("principal:principals/groups/staff", "staff", false)),
            shares
        )
    }

    @Test
    fun eventsOfTheChosenCalendarsComeFromARangeQuery() {
        server.enqueue(
            multiStatus(
                collection("${home}personal/", "Personal", """<c:comp name="VEVENT"/>"""),
                collection("${home}work/", "Work", """<c:comp name="VEVENT"/>""")
            )
        )
        val ics = "BEGIN:VCALENDAR\nBEGIN:VEVENT\nUID:e1\nSUMMARY:Trip\nDTSTART;VALUE=DATE:20260310\nDTEND;VALUE=DATE:20260312\n" +
            "ATTENDEE;PARTSTAT=ACCEPTED:mailto:bob@example.com\nEND:VEVENT\nEND:VCALENDAR"
        // Only one REPORT reply is queued, for the work calendar.
        server.enqueue(
            multiStatus("""<d:response><d:href>${home}work/e1.ics</d:href><d:propstat><d:prop><d:getetag>"7"</d:getetag><c:calendar-data>$ics</c:calendar-data></d:prop></d:propstat></d:response>""")
        )
        val work = server.url("${home}work/").toString()
        // The filter holds only the absolute URL of the work calendar.
        val events = CalDavClient.loadEvents(session(), java.time.LocalDate.of(2026, 3, 1), java.time.LocalDate.of(2026, 3, 31), setOf(work))

        // This first request is the calendar listing PROPFIND.
        server.takeRequest()
        val query = server.takeRequest()
        assertEquals("REPORT", query.method)
        assertEquals("${home}work/", query.path)
        // The other calendar is not queried.
        assertEquals(2, server.requestCount)
        val event = events.single()
        // The etag loses its quotes, and the calendar name and href come from the listing rather
        // than from the event's own href.
        assertEquals(listOf("e1", "7", "Trip", "Work", work), listOf(event.uid, event.etag, event.summary, event.calendarName, event.calendarHref))
        // DTSTART with VALUE=DATE makes the event all-day.
        assertTrue(event.allDay)
        assertEquals("ACCEPTED", event.attendees.single().partStat)
    }

    @Test
    fun anAlarmIsWrittenAsMinutesBeforeTheEvent() {
        // The event carries one alarm of 15 with action DISPLAY.
        val event = CalendarEventData("e1", "Trip", "", "", 1773100800000L, 1773187200000L, true, alarms = listOf(CalendarAlarmData(15, "DISPLAY")))

        val ics = ICalendar.toIcal(event)
        // The alarm minutes become a negative duration TRIGGER, written with LF line endings.
        assertTrue(ics, ics.contains("BEGIN:VALARM\nACTION:DISPLAY\nTRIGGER:-PT15M\n"))
    }

    @Test
    fun replyingSetsOnlyTheAccountsAttendanceInPlace() {
        val href = server.url("${home}work/e1.ics").toString()
        // The stored event has CRLF endings and two attendees; the second one's mailto local part
        // matches the login name except for letter case.
        server.enqueue(
            MockResponse().setBody(
                "BEGIN:VCALENDAR\r\nBEGIN:VEVENT\r\nUID:e1\r\nATTENDEE;CN=Bob;PARTSTAT=NEEDS-ACTION:mailto:bob@example.com\r\n" +
                    "ATTENDEE;PARTSTAT=NEEDS-ACTION;RSVP=TRUE:mailto:Alice@example.com\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"
            )
        )
        // Status 204 answers the PUT of the changed event.
        server.enqueue(MockResponse().setResponseCode(204))
        // respond reads this object's href for the GET and its etag for If-Match.
        val event = app.calendar.CalendarEvent(
            "e1", href, "7", "Trip", "", 0L, 0L, "Work", "", false, "", "", "", emptyList(), "", "", emptyList(), "", "",
            emptyList(), emptyList(), app.calendar.AccountType.PELROTRA
        )
        CalDavClient.respond(session(), event, "DECLINED")

        assertEquals("GET", server.takeRequest().method)
        val put = server.takeRequest()
        assertEquals("PUT", put.method)
        // The PUT only succeeds if the event still has the etag it was loaded with.
        assertEquals("7", put.getHeader("If-Match"))
        val body = put.body.readUtf8()
        // Only the account's own attendee gets PARTSTAT=DECLINED, now placed after RSVP, and the
        // CRLF ending is kept.
        assertTrue(body, body.contains("ATTENDEE;RSVP=TRUE;PARTSTAT=DECLINED:mailto:Alice@example.com\r\n"))
        // The other attendee's line is written back unchanged.
        assertTrue(body, body.contains("ATTENDEE;CN=Bob;PARTSTAT=NEEDS-ACTION:mailto:bob@example.com"))
    }
}
