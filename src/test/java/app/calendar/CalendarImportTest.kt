/*
 * Drives the ICS import against a MockWebServer whose three replies are queued in the order the
 * client asks for them: a 207 listing one event calendar, a 201 for the first PUT and a 412 for
 * the second. CalDavClient.pushEvents gets a two-event file with one time-zone block and returns
 * how many events it stored. The recorded requests are then taken in the same order to check each
 * event's path, its create-only header and its body.
 */
package app.calendar

import app.account.CalDavClient
import app.auth.AuthSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ICS import: each event of the file goes to the default calendar on its own, with the file's time zones. */
class CalendarImportTest {
    private val server = MockWebServer()
    /**
     * Calendar home named in the PROPFIND reply; the expected PUT paths are built under it.
     */
    private val home = "/remote.php/dav/calendars/alice/"

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun eachEventIsStoredUnderItsUidAndSkippedWhenAlreadyThere() {
        server.enqueue(MockResponse().setResponseCode(207).setBody(
            """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav"><d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response></d:multistatus>"""))
        // The 201 answers the first event's PUT, so that event counts as stored.
        server.enqueue(MockResponse().setResponseCode(201))
        // The 412 answers the second PUT, whose If-None-Match: * finds the object already there,
        // so that event is skipped and not counted.
        server.enqueue(MockResponse().setResponseCode(412))
        // CRLF-separated file with one VTIMEZONE shared by two events; the first event has a space
        // in its UID.
        val ics = "BEGIN:VCALENDAR\r\nBEGIN:VTIMEZONE\r\nTZID:Europe/Moscow\r\nEND:VTIMEZONE\r\n" +
            "BEGIN:VEVENT\r\nUID:a 1\r\nSUMMARY:One\r\nEND:VEVENT\r\nBEGIN:VEVENT\r\nUID:b2\r\nSUMMARY:Two\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"

        // Returns the number of events the server accepted: one 201 and one 412 give 1.
        val stored = CalDavClient.pushEvents(AuthSession(server.url("/").toString(), "alice", "secret", null, false), ics, "team.ics")

        assertEquals(1, stored)
        // Drops the PROPFIND that found the default calendar.
        server.takeRequest()
        val put = server.takeRequest()
        assertEquals("PUT", put.method)
        // The space in UID "a 1" becomes an underscore in the file name, giving a_1.ics.
        assertEquals("${home}personal/a_1.ics", put.path)
        assertEquals("*", put.getHeader("If-None-Match"))
        val body = put.body.readUtf8()
        // Each PUT carries its own calendar object. The file's time zone is copied into it and the
        // other event is left out.
        assertTrue(body.startsWith("BEGIN:VCALENDAR\r\n") && "TZID:Europe/Moscow" in body && "SUMMARY:One" in body && "SUMMARY:Two" !in body)
        // The second event is still sent under its own UID, even though the server answers it with
        // 412.
        assertEquals("${home}personal/b2.ics", server.takeRequest().path)
    }
}
