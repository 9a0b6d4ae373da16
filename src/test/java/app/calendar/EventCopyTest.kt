/*
 * Copies a two-day all-day event through the action that eventSaveAction returns, with 20 March
 * selected and the event shown in the details sheet. The single queued 201 answers the PUT, whose
 * path, create-only header and ICS body are then checked. Finally the test polls until the view
 * model clears eventDetail.
 */
package app.calendar

import app.auth.AuthSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId

/** The details sheet's copy: the shown event is put again, under a new uid, on the selected day. */
@RunWith(RobolectricTestRunner::class)
class EventCopyTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun copyPutsTheEventOnTheSelectedDay() {
        // The only reply queued is the 201 for the copy's PUT.
        server.enqueue(MockResponse().setResponseCode(201))
        val zone = ZoneId.systemDefault()
        // Full calendar URL on the server; the event's href is this URL plus e1.ics.
        val calendar = server.url("/remote.php/dav/calendars/alice/personal/").toString()
        // All-day event from the start of 10 March to the start of 12 March in the system zone,
        // with etag "1".
        val trip = CalendarEvent(
            "e1", calendar + "e1.ics", "\"1\"", "Trip", "", LocalDate.of(2026, 3, 10).atStartOfDay(zone).toInstant().toEpochMilli(),
            LocalDate.of(2026, 3, 12).atStartOfDay(zone).toInstant().toEpochMilli(), "Personal", calendar, true, "", "", "",
            emptyList(), "CONFIRMED", "PUBLIC", emptyList(), "", "", emptyList(), emptyList(), AccountType.PELROTRA,
        )
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        viewModel.selectedAccount = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        // The target day and the shown event are set directly in the state; the copy takes its
        // date from selectedDay.
        viewModel.uiState.value = viewModel.uiState.value.copy(selectedDay = LocalDate.of(2026, 3, 20), eventDetail = trip)

        // The returned action is called at once; takeRequest below waits for the PUT it sends.
        eventSaveAction(viewModel, trip)()

        val put = server.takeRequest()
        assertEquals("PUT", put.method)
        // A new uid gives a new file name, so the path must not end in e1.ics.
        assertTrue(put.path!!, put.path!!.startsWith("/remote.php/dav/calendars/alice/personal/") && !put.path!!.endsWith("/e1.ics"))
        // Create-only: the PUT must not overwrite an existing object.
        assertEquals("*", put.getHeader("If-None-Match"))
        val ics = put.body.readUtf8()
        // Same length (two days), moved to the 20th.
        assertTrue(ics, ics.contains("SUMMARY:Trip") && ics.contains("DTSTART;VALUE=DATE:20260320\n") && ics.contains("DTEND;VALUE=DATE:20260322\n"))
        // The sheet closes once the copy is stored.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the sheet closes or ten seconds pass.
        while (viewModel.uiState.value.eventDetail != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNull(viewModel.uiState.value.eventDetail)
    }
}
