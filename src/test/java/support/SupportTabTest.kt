/*
 * Drives supportScreen in a ComposeView of a plain ComponentActivity, against a MockWebServer
 * whose one dispatcher logs each request into requests. The dispatcher answers from the mutable
 * tickets and messages lists, so a POST changes what later GETs return. The expired and readFails
 * flags, set before the screen is shown, turn every answer into 401 or make the read receipt drop
 * its connection. Tests find and tap nodes through the semantics tree and read SupportViewModel
 * from the activity's ViewModelProvider. They also call the view model's suspend functions
 * directly with runBlocking.
 */
package support

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import testing.rearmCompose
import testing.allNodes

/** The support tab against a support service on a MockWebServer: list, open, reply, create. */
@RunWith(RobolectricTestRunner::class)
class SupportTabTest {
    private val server = MockWebServer()
    /**
     * Synchronized because the server's thread appends while the test thread reads. Each entry is
     * "METHOD path", with " body" added for a POST.
     */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    /**
     * T-7 is unread and has the later updatedAt. The list order is the reverse of the order the
     * screen must show.
     */
    private val tickets = Collections.synchronizedList(mutableListOf(
        """{"ticketNumber":"T-6","number":6,"topic":"Сканер","subject":"Не сканирует","status":"В работе","updatedAt":"2026-01-05T10:00:00Z"}""",
        """{"ticketNumber":"T-7","number":7,"topic":"Принтер","subject":"Не печатает","status":"В работе","unread":true,"updatedAt":"2026-02-01T10:00:00Z"}""",
    ))
    private var expired = false
    private var readFails = false
    /**
     * Attachment id 5 matches the /attachments/5 route below.
     */
    private val messages = Collections.synchronizedList(mutableListOf("""{"id":1,"text":"Здравствуйте","outgoing":false,"attachments":[{"id":5,"name":"log.txt","mimeType":"text/plain"}]}"""))

    /** See MainActivityTest: re-arms Compose's main dispatcher that an earlier test left flagged. */
    @Before
    fun setUp() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The body is read for every request but logged only for a POST.
                val body = request.body.readUtf8()
                // A POST with an empty body logs a trailing space, e.g. "POST
                // /support/api/client/tickets/T-7/read ". The read-receipt assertion matches that
                // string exactly.
                requests += "${request.method} $path" + if (request.method == "POST") " $body" else ""
                return when {
                    // Checked first, so that while the flag is set every path, the config
                    // included, answers 401.
                    expired -> MockResponse().setResponseCode(401)
                    // A prefix match, so a query string after the path still matches.
                    path.startsWith("/ocs/v2.php/apps/f7support/api/v1/config") -> MockResponse().setBody(
                        """{"ocs":{"data":{"supportApiBase":"${server.url("/support").toString().trimEnd('/')}","clientReadReceipts":true}}}"""
                    )
                    // The POST case must come before the GET case for the same path, or a create
                    // would be answered as a list.
                    path == "/support/api/client/tickets" && request.method == "POST" -> {
                        tickets += """{"ticketNumber":"T-8","number":8,"topic":"Почта","subject":"Нет писем","status":"Новый"}"""
                        MockResponse().setBody("""{"ticketNumber":"T-8"}""")
                    }
                    path == "/support/api/client/tickets" -> MockResponse().setBody("[" + tickets.joinToString(",") + "]")
                    // Matches any ticket's messages. A POST appends the reply, so the next reload
                    // returns both messages.
                    path.endsWith("/messages") && request.method == "POST" -> {
                        messages += """{"id":2,"text":"Спасибо","outgoing":true}"""
                        MockResponse()
                    }
                    path.endsWith("/messages") -> MockResponse().setBody("[" + messages.joinToString(",") + "]")
                    // The server drops the connection after reading the request, so the client
                    // sees an I/O failure and gets no status.
                    path.endsWith("/read") -> if (readFails) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) else MockResponse()
                    path.endsWith("/attachments/5") -> MockResponse().setBody("log")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Started after the dispatcher is set, so that no request reaches the default dispatcher.
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun texts(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    /**
     * Up to 200 rounds of a 20 ms frame plus 20 ms sleep, about 8 s. On timeout the error lists
     * the requests seen so far.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            // a frame: the lazy list composes its rows when it is measured
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; requests: $requests")
    }

    /** alice's account on the server, signed in with [password]. */
    private fun session(password: String = "app-password") =
        AuthSession(server.url("/").toString().trimEnd('/'), "alice", password, null, false)

    /** The support tab of [session] in an activity's Compose view; [signOut] hears the tab leave a refused account. */
    private fun showSupport(session: AuthSession, signOut: () -> Unit = {}): ComposeView {
        // The tests later look up SupportViewModel through this activity's ViewModelProvider and
        // expect the screen to share that instance.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { supportScreen(session, Modifier, 0, "", {}, signOut) }
        return view
    }

    /**
     * Of the clickable nodes whose subtree shows the text, takes the last one. In allNodes'
     * pre-order this is the innermost match.
     */
    private fun tapIn(nodes: List<SemanticsNode>, text: String) =
        nodes.last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()

    @Test
    fun listsTicketsOpensOneRepliesAndCreatesAnother() {
        val session = session()
        val view = showSupport(session)
        val activity = view.context as ComponentActivity
        // A lambda, because the semantics tree is rebuilt as the screen changes and must be read
        // again each time.
        val root = { (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }

        // The list: the ticket under its state's section, the other sections empty
        waitFor { allNodes(root()).any { "Тема: Принтер" in texts(it) } }
        val shown = allNodes(root()).flatMap { texts(it) }
        assertTrue(shown.toString(), "В работе" in shown && "Мои запросы" in shown)
        // The two state sections without tickets each show the empty-section text.
        assertEquals(2, shown.count { it == "Нет обращений" })
        // the latest activity first
        assertEquals(listOf("Тема: Принтер", "Тема: Сканер"), shown.filter { it.startsWith("Тема: ") })

        // A tap opens the chat: its messages load and the server hears the read receipt
        tapIn(allNodes(root()), "Тема: Принтер")
        // Same instance the screen uses, since it comes from the same activity.
        val viewModel = ViewModelProvider(activity)[SupportViewModel::class.java]
        // Waits until the messages are in and loading has ended.
        waitFor { viewModel.state.value.messages.isNotEmpty() && !viewModel.state.value.loading }
        assertEquals("T-7", viewModel.state.value.selectedTicket?.ticketNumber)
        assertEquals(listOf("Здравствуйте"), viewModel.state.value.messages.map { it.text })
        // Opening the chat clears the unread flag in the listed ticket.
        assertFalse(viewModel.state.value.tickets.first { it.ticketNumber == "T-7" }.unread)
        assertTrue(requests.toString(), "POST /support/api/client/tickets/T-7/read " in requests)

        // An attachment is fetched into the cache and offered to other apps
        SupportUploadCallback(viewModel, activity, 2)(viewModel.state.value.messages.single().attachments.single())
        var started: Intent? = null
        // nextStartedActivity takes the next started intent off the queue; the test polls until
        // the download has started one.
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        // The started intent wraps the viewing intent in EXTRA_INTENT.
        val open = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://ru.torvanex.pelrotra.mobile.fileprovider/cache/support/log.txt", open.data.toString())
        // Reading the content URI back yields the server's body for /attachments/5.
        assertEquals("log", activity.contentResolver.openInputStream(open.data!!)!!.reader().readText())

        // A reply is posted, then the chat reloads
        val config = viewModel.config!!
        // Returns only after the post and the reload.
        runBlocking { sendMessage(viewModel, config, viewModel.state.value.selectedTicket!!, "Спасибо", emptyList(), session) }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /support/api/client/tickets/T-7/messages") && "Спасибо" in it })
        assertEquals(listOf("Здравствуйте", "Спасибо"), viewModel.state.value.messages.map { it.text })

        // A new ticket: created, listed, then opened
        runBlocking { viewModel.sendMessageCoroutine(session, config, " Нет писем ", "Не приходит почта", emptyList()) }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /support/api/client/tickets ") && "Нет писем\r\n" in it })
        // After creating, the view model opens the new ticket that the reloaded list contains.
        waitFor { viewModel.state.value.selectedTicket?.ticketNumber == "T-8" }
        val created = requests.indexOfFirst { it.startsWith("POST /support/api/client/tickets ") }
        // The request right after the create must be the list reload.
        assertEquals("GET /support/api/client/tickets", requests[created + 1])
        assertFalse(viewModel.state.value.showCreate)
    }

    @Test
    fun aLostReadReceiptStillShowsTheTicketsMessages() {
        // Set before the screen loads, so the read receipt of the opened ticket fails.
        readFails = true
        val view = showSupport(session())
        val root = { (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        waitFor { allNodes(root()).any { "Тема: Принтер" in texts(it) } }
        tapIn(allNodes(root()), "Тема: Принтер")
        val viewModel = ViewModelProvider(view.context as ComponentActivity)[SupportViewModel::class.java]
        waitFor { viewModel.state.value.messages.isNotEmpty() && !viewModel.state.value.loading }
        assertEquals(listOf("Здравствуйте"), viewModel.state.value.messages.map { it.text })
    }

    @Test
    fun aRefusedAccountLeavesTheTab() {
        expired = true
        var signedOut = 0
        // signOut counts its calls, so the test can check that the refusal is handed on exactly
        // once.
        val activity = showSupport(session("old-password")) { signedOut++ }.context as ComponentActivity
        waitFor { signedOut == 1 }
        // The flag is cleared as it is handed on: the view model outlives the sign-out.
        assertFalse(ViewModelProvider(activity)[SupportViewModel::class.java].state.value.unauthorized)
    }

    @Test
    fun theChatsComplaintOpensATicketAboutIt() {
        val activity = showSupport(session()).context as ComponentActivity
        // The chat and the complaint form are windows of their own beside the activity's.
        fun nodes() = testing.windowNodes()
        fun tap(text: String) {
            waitFor { nodes().any { text in texts(it) } }
            tapIn(nodes(), text)
        }
        val viewModel = ViewModelProvider(activity)[SupportViewModel::class.java]

        tap("Тема: Принтер")
        waitFor { viewModel.state.value.messages.isNotEmpty() }
        tap("⚠")
        waitFor { viewModel.state.value.showComplaint && nodes().any { "Отправить" in texts(it) } }
        // Types into the last text field present, which is the complaint form's.
        nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(
            androidx.compose.ui.text.AnnotatedString("Долго отвечают")
        )
        tap("Отправить")

        waitFor { !viewModel.state.value.showComplaint }
        // The complaint is sent as a new-ticket POST; it is the first such request in this test.
        val complaint = requests.first { it.startsWith("POST /support/api/client/tickets ") }
        // The body names ticket number 7 and carries the typed text.
        assertTrue(complaint, "Жалоба по запросу #7" in complaint && "Долго отвечают" in complaint)
    }
}
