/*
 * Drives the account-settings save action against a mock server and checks both what it sends and
 * what it stores. The dispatcher answers the account PATCH with the saved account and every other
 * request with an empty JSON array. The test polls the view model's state until the save lands,
 * then reads the recorded requests in order: first the signature PUT, then the account PATCH.
 */
package app.mail

import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account settings' save (MailViewActions kind 15) launches the compiled RefreshFolderCoroutine. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsSaveTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun savingAccountSettingsPutsTheSignatureThenPatchesTheAccountAndStoresTheReply() {
        // Keyed on the method plus the path after "/api", so the server's base path does not
        // matter.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().setBody(
                    when (request.method + " " + request.path.orEmpty().substringAfter("/api")) {
                        "PATCH /accounts/1" -> """{"data":{"id":1,"emailAddress":"alice@test","signature":"-- A","sentMailboxId":7}}"""
                        else -> "[]"
                    },
                )
        }
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val model = MailViewModel()
        // Only the signature and the sentMailboxId of 7 matter here; the save is expected to send
        // both.
        val edited = MailAccountSettings(1, "alice@test", "", "-- A", null, 7, null, null, null, false, false, false, false, null, null, null)

        MailViewActions(model, session, 15).invoke(edited)

        // The action finishes off the test thread, so the state is polled every 50 ms for up to 10
        // s; on timeout the asserts below fail instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (model.uiState.value.accountSettings == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val state = model.uiState.value
        assertEquals(7, state.accountSettings?.sentMailboxId)
        // A non-null accountSettings with the saving flag cleared shows that the save ran to its
        // end.
        assertFalse(state.accountSettingsSaving)
        val first = server.takeRequest()
        assertEquals("PUT" to """{"signature":"-- A"}""", first.method to first.body.readUtf8())
        val second = server.takeRequest()
        assertEquals("PATCH", second.method)
        // The PATCH body carries the edited sent-mailbox id.
        assertEquals(true, second.body.readUtf8().contains("\"sentMailboxId\":7"))
    }
}
