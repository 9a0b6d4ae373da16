/*
 * Checks that an attendee search, run through FolderLoader with kind 2, calls the server's
 * autocomplete endpoint with the trimmed term and keeps only the matches that carry an e-mail
 * address, putting them into CalendarViewModel's state as suggestions. The server answers with one
 * match holding an address and one without.
 */
package app.calendar

import app.auth.AuthSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The event editor's attendee field: FolderLoader kind 2 puts the server's matches with an e-mail in the state. */
@RunWith(RobolectricTestRunner::class)
class AttendeeMatchesTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun matchesWithAnAddressBecomeSuggestions() {
        // Only the first match's unique display name is an address; the second is a bare id, so it
        // must be left out.
        server.enqueue(MockResponse().setBody("""{"ocs":{"data":[
            {"id":"bob","label":"Bob","source":"users","shareWithDisplayNameUnique":"bob@example.org"},
            {"id":"carol","label":"Carol","source":"users","shareWithDisplayNameUnique":"carol"}]}}"""))
        val viewModel = CalendarViewModel(RuntimeEnvironment.getApplication())
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)

        // The padded term checks trimming: " bo " must be sent as search=bo.
        FolderLoader(2, session, viewModel, " bo ", null).invoke(null, null)

        // takeRequest blocks until the request arrives; the & after the term shows more query
        // parameters follow it.
        assertTrue(server.takeRequest().path!!.contains("/ocs/v2.php/core/autocomplete/get?search=bo&"))
        // A suggestion holds label, address and source; the match without an address must be
        // absent.
        assertEquals(listOf(CalendarAttendeeSuggestion("Bob", "bob@example.org", "users")), viewModel.uiState.value.attendeeSuggestions)
    }
}
