/*
 * Deletes the event shown in the details sheet twice, through
 * CalendarViewModel.deleteSelectedEvent. A Dispatcher answers the two DELETEs with 500 and then
 * 404 taken from a queue, lists one calendar on PROPFIND and returns an empty multistatus for
 * anything else. After the 500, the state must keep the sheet open and carry the error. After the
 * 404, it must close the sheet and set a snack message, with deleting false both times.
 */
package app.calendar

import app.auth.AuthSession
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The details sheet's delete: a refused delete keeps the sheet and says why; an event already gone counts as deleted. */
@RunWith(RobolectricTestRunner::class)
class EventDeleteTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aRefusedDeleteKeepsTheSheetAndAGoneEventCountsAsDeleted() {
        val home = "/remote.php/dav/calendars/alice/"
        // Status codes for the DELETEs, in order; take would block if a third DELETE ever arrived.
        val codes = LinkedBlockingQueue(listOf(500, 404))
        // Each DELETE is passed to the test thread, which polls for it with a timeout.
        val deletes = LinkedBlockingQueue<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A DELETE gets the next queued code and is recorded for the test.
                if (request.method == "DELETE") return MockResponse().setResponseCode(codes.take()).also { deletes.add(request) }
                // PROPFIND lists the personal calendar; any other method gets an empty
                // multistatus.
                val calendar = if (request.method == "PROPFIND") {
                    "<d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname>" +
                        "<d:resourcetype><d:collection/><c:calendar/></d:resourcetype></d:prop></d:propstat></d:response>"
                } else ""
                return MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">$calendar</d:multistatus>""",
                )
            }
        }
        val calendar = server.url("${home}personal/").toString()
        // Timed one-hour event (3 600 000 ms) with an empty etag.
        val event = CalendarEvent(
            "e1", calendar + "e1.ics", "", "Trip", "", 0L, 3_600_000L, "Personal", calendar, false, "", "", "",
            emptyList(), "CONFIRMED", "PUBLIC", emptyList(), "", "", emptyList(), emptyList(), AccountType.PELROTRA,
        )
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        viewModel.selectedAccount = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        viewModel.uiState.value = viewModel.uiState.value.copy(eventDetail = event)
        // A single ten-second budget is shared by both waits below.
        val deadline = System.currentTimeMillis() + 10_000

        viewModel.deleteSelectedEvent()
        // An event without an etag is deleted whatever its version on the server.
        assertEquals("*", deletes.poll(10, TimeUnit.SECONDS)?.getHeader("If-Match"))
        // The delete runs in the background, so this waits for the error to appear.
        while (viewModel.uiState.value.error == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        var state = viewModel.uiState.value
        // The error text includes the HTTP code, deleting is reset and the same event stays in the
        // sheet.
        assertEquals(listOf("CalDAV delete event HTTP 500", false, event), listOf(state.error, state.deleting, state.eventDetail))

        viewModel.deleteSelectedEvent()
        // The second try targets the event's own path under the calendar.
        assertEquals("${home}personal/e1.ics", deletes.poll(10, TimeUnit.SECONDS)?.path)
        // Waits for the snack message, which marks the end of this try.
        while (viewModel.uiState.value.snackMessage == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        state = viewModel.uiState.value
        // The 404 ends like a success: a snack message, deleting false and the sheet closed.
        assertEquals(listOf("Удалено", false, null), listOf(state.snackMessage, state.deleting, state.eventDetail))
    }
}
