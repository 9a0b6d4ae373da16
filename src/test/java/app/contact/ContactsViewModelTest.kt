/*
 * Runs ContactsViewModel against a real SyncAdapter and database, with a MockWebServer that
 * refuses every request with 401. Shared preferences mark an account's last sync as recent and its
 * photo and details sync as done. With those flags, load serves the stored rows without calling
 * the server, and rows stored later reach uiState through the observed table. A refresh goes to
 * the server anyway, and its 401 sets the unauthorized flag and an error while keeping the rows on
 * screen. A slow 401 for an account already left behind must not mark the next account.
 */
package app.contact

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.auth.AuthSession
import app.db.Contact
import app.sync2.SyncAdapter
import contactsdb.ContactReplace
import dbcalls.DbCalls
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torvanex.pelrotra.core.database.F7Database

/**
 * The contacts screen's state rules: a recent complete sync is served from the stored rows without
 * the server, stored rows reach the screen as they change, and a refresh goes past the cache; a
 * refused account keeps the rows shown and marks the screen unauthorized.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsViewModelTest {
    /**
     * Every test gets its own server, and tearDown shuts it down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        // Closing the database and clearing the singleton makes the next test open a new one.
        F7Database.instance?.close()
        F7Database.instance = null
    }

    /**
     * Polls for up to 10 s, draining the main looper and sleeping 20 ms between checks. On timeout
     * it simply returns, and the asserts that follow fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun recentSyncIsServedFromStoredRowsAndARefusedRefreshMarksTheAccountUnauthorized() {
        val context = RuntimeEnvironment.getApplication()
        // Cleared so this test's database is opened against its own application context.
        F7Database.instance = null
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(401)
        }
        val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
        // The account key namespaces both the stored rows and the sync preference entries.
        val key = SyncAdapter.accountKey(session)
        val repository = SyncAdapter(context)
        val dao = app.cloud.api.CloudApi(0).getF7Database(context).contactsDao()
        // Each call replaces the account's rows with exactly the given names in one transaction.
        fun store(vararg names: String) = runBlocking {
            val rows = names.map { Contact(key, it, it, "", "", "Contacts", "", "", "", "", "", "", "", "", "") }
            DbCalls.withTransaction(dao.db, ContactReplace(dao, key, rows, null, 0))
        }
        store("Bob")
        // A recent last-sync time together with both done flags lets load skip the server.
        context.getSharedPreferences("contacts_sync", 0).edit()
            .putLong("last_sync_$key", System.currentTimeMillis())
            .putBoolean("photo_sync_done_$key", true)
            .putBoolean("details_sync_done_$key", true)
            .commit()

        val viewModel = ContactsViewModel(repository)
        viewModel.load(session)
        waitFor { !viewModel.uiState.value.syncing && !viewModel.uiState.value.loading }
        assertEquals(listOf("Bob"), viewModel.uiState.value.contacts.map { it.displayName })
        // No request at all shows that the stored rows were served without the server.
        assertEquals(0, server.requestCount)

        // Rows written later reach the screen through the observed table, sorted by name.
        store("Bob", "ann")
        waitFor { viewModel.uiState.value.contacts.size == 2 }
        // The order is case-insensitive: by plain code order "Bob" would sort before "ann",
        // because 'B' comes before 'a'.
        assertEquals(listOf("ann", "Bob"), viewModel.uiState.value.contacts.map { it.displayName })

        // A refresh goes to the server even though the sync is recent.
        viewModel.refresh()
        waitFor { server.requestCount > 0 && !viewModel.uiState.value.syncing }
        val state = viewModel.uiState.value
        assertTrue(state.unauthorized)
        assertNotNull(state.error)
        assertFalse(state.syncing)
        // The refused refresh keeps the rows already shown.
        assertEquals(listOf("ann", "Bob"), state.contacts.map { it.displayName })
    }

    @Test
    fun aSlowRefusalOfTheAccountLeftEarlierDoesNotMarkTheNextAccountUnauthorized() {
        val context = RuntimeEnvironment.getApplication()
        F7Database.instance = null
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every 401 arrives one second late, so the first account's refusal comes back
                // after the switch.
                Thread.sleep(1_000)
                return MockResponse().setResponseCode(401)
            }
        }
        val left = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
        val next = AuthSession(server.url("/").toString(), "bob", "pw", "bob", false)
        // Only the next account is marked as recently synced, so loading the first account goes to
        // the server.
        val key = SyncAdapter.accountKey(next)
        context.getSharedPreferences("contacts_sync", 0).edit()
            .putLong("last_sync_$key", System.currentTimeMillis())
            .putBoolean("photo_sync_done_$key", true)
            .putBoolean("details_sync_done_$key", true)
            .commit()

        val viewModel = ContactsViewModel(SyncAdapter(context))
        viewModel.load(left)
        // Waits until the first account's request is on its way before switching accounts.
        waitFor { server.requestCount > 0 }
        viewModel.load(next)
        waitFor { !viewModel.uiState.value.syncing }
        // The first account's refusal arrives after the second account's sync and is dropped.
        val deadline = System.currentTimeMillis() + 3_000
        // Three seconds is longer than the one-second delay, so the late refusal has had time to
        // arrive before the check.
        waitFor { viewModel.uiState.value.unauthorized || System.currentTimeMillis() > deadline }

        assertFalse(viewModel.uiState.value.unauthorized)
        assertEquals(null, viewModel.uiState.value.error)
    }
}
