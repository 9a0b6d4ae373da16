package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** An opened message and a deleted one, as the folder list shows them afterwards. */
@RunWith(RobolectricTestRunner::class)
class MessageReadAndDeleteTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<String>()
    @Volatile private var deleted = false
    private val session by lazy { AuthSession(server.url("/").toString(), "alice", "secret", null, false) }

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty().substringAfter("/api")
                requests += request.method + " " + path + " " + request.body.readUtf8()
                if (request.method == "DELETE") deleted = true
                return MockResponse().setBody(
                    when {
                        path == "/accounts" -> """[{"id":1,"emailAddress":"alice@test"}]"""
                        path == "/mailboxes?accountId=1" -> """[{"databaseId":5,"name":"INBOX","specialRole":"inbox"}]"""
                        path.startsWith("/messages?mailboxId=5") -> if (deleted) "[]" else """[{"databaseId":12,"subject":"Hi","dateInt":100,"flags":{"seen":false}}]"""
                        path == "/messages/12/body" -> """{"databaseId":12,"subject":"Hi","body":"Hello","flags":{"seen":false}}"""
                        else -> "{}"
                    },
                )
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun waitUntil(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    private fun inbox(): MailViewModel {
        val model = MailViewModel()
        model.switchSession(session, true)
        waitUntil { model.uiState.value.messages.isNotEmpty() }
        return model
    }

    @Test
    fun anOpenedUnreadMessageShowsAsReadInTheListTwoSecondsLater() {
        val model = inbox()
        assertEquals(false, model.uiState.value.messages.single().flags.seen)

        // the list's tap
        MailViewActions(model, session, 9).invoke(12)
        waitUntil { model.uiState.value.messages.single().flags.seen }
        assertEquals(true, model.uiState.value.messages.single().flags.seen)
        assertEquals(listOf("""PUT /messages/12/flags {"flags":{"seen":true}}"""), requests.filter { it.startsWith("PUT") })
    }

    @Test
    fun aMessageDeletedOnTheServerIsGoneWhenItsFolderIsOpenedAgain() = runBlocking {
        val model = inbox()

        // the message menu's delete where the account has no trash
        MailComposeCoroutine(0, session, 12, model).execute(this)
        model.openFolder(session, model.uiState.value.selectedFolder!!)
        assertEquals(emptyList<Int>(), model.uiState.value.messages.map { it.id })
        assertEquals(listOf("DELETE /messages/12 "), requests.filter { it.startsWith("DELETE") || it.startsWith("PUT") })
    }
}
