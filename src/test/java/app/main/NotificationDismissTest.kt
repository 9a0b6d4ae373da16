/*
 * Tests dismissing one notification through RemoveAccountAction against a MockWebServer that
 * answers by notification id: 7 succeeds, 5 gets 500 and 3 gets 401. Every other path returns a
 * list holding only notification 5, with subject "Again". The items, error and busy states are
 * Compose mutable states handed to the action, and two callbacks record "dismiss" and "signed out"
 * in events. Each dismissal runs in runBlocking with its own scope, so its requests and state
 * changes are done before the assertions read them.
 */
package app.main

import androidx.compose.runtime.mutableStateOf
import app.account.F7Notification
import app.account.NotificationParser
import app.auth.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification sheet's dismiss (RemoveAccountAction, then TicketActionCoroutine) against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class NotificationDismissTest {

    /**
     * Needed for the unchecked casts of the three states below.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun dismissDropsTheEntryAndAFailureReloadsOrSignsOut() {
        val requests = mutableListOf<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.method} ${request.path}"
                return when (request.path) {
                    "/ocs/v2.php/apps/notifications/api/v2/notifications/7" -> MockResponse()
                    "/ocs/v2.php/apps/notifications/api/v2/notifications/5" -> MockResponse().setResponseCode(500)
                    "/ocs/v2.php/apps/notifications/api/v2/notifications/3" -> MockResponse().setResponseCode(401)
                    else -> MockResponse().setBody("""{"ocs":{"meta":{"status":"ok"},"data":[{"notification_id":5,"subject":"Again"}]}}""")
                }
            }
        }
        server.start()
        // The base URL has no trailing slash, and the recorded paths each start with a single
        // slash.
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "alice", "pw", null, false)
        fun entry(id: Long) = F7Notification(id, "n$id", "", "", "", "", "")
        // The starting list, in order 7, 5, 3.
        val items = mutableStateOf<Any?>(listOf(entry(7), entry(5), entry(3)))
        val error = mutableStateOf<Any?>(null)
        val busy = mutableStateOf(false)
        val events = mutableListOf<String>()
        fun dismiss(id: Long) = runBlocking {
            RemoveAccountAction(
                entry(id), this, items as t2.u0_2<Any?>, NotificationParser, session,
                { events.add("dismiss") }, { events.add("signed out") }, error as t2.u0_2<Any?>, busy as t2.u0_2<Any?>,
            ).a()
        }

        // Deleted on the server: gone from the list, nothing reloaded
        dismiss(7)
        assertEquals(listOf(entry(5), entry(3)), items.value)
        // A single DELETE and no GET: a success does not reload.
        assertEquals(listOf("DELETE /ocs/v2.php/apps/notifications/api/v2/notifications/7"), requests)

        // Refused: the list is loaded again
        dismiss(5)
        // The reload replaces the whole list with the server's one entry, titled from its subject.
        assertEquals(listOf(F7Notification(5, "Again", "", "", "", "", "")), items.value)
        assertEquals("GET /ocs/v2.php/apps/notifications/api/v2/notifications?format=json&limit=50", requests.last())
        // A failed dismissal leaves busy false and sets no error.
        assertEquals(false, busy.value)
        assertEquals(null, error.value)

        // Expired session: the sheet closes and the account signs out, no reload
        items.value = listOf(entry(3))
        requests.clear()
        // The server refuses notification 3 with 401.
        dismiss(3)
        // The list is emptied.
        assertEquals(emptyList<Any>(), items.value)
        // The sheet's close runs before the sign-out.
        assertEquals(listOf("dismiss", "signed out"), events)
        // Only the DELETE; an expired session triggers no reload.
        assertEquals(1, requests.size)
        server.shutdown()
    }
}
