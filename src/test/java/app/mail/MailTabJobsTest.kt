/*
 * Runs the mail tab's EditorScreen in a Robolectric ComponentActivity against MockWebServer
 * backends. The tests judge the result from two sources: the requests the servers record and the
 * labels in the Compose semantics tree. Each server's dispatcher answers the mail API paths with
 * canned JSON and appends "METHOD path body" to the shared requests list. A test first calls show
 * to build the activity and set content, since shown and click read the view it stores. They then
 * pump the main looper and draw frames until a condition holds, or click a labelled node. Every
 * test ends by destroying its activity.
 */
package app.mail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.android.controller.ActivityController
import ru.torvanex.pelrotra.feature.mail.MailFilesPickerActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import testing.allNodes
import testing.rearmCompose
import testing.texts

/** The mail tab's jobs against two accounts' mail servers on this machine: alice's inbox is mailbox 5, bob's mailbox 7. */
@RunWith(RobolectricTestRunner::class)
class MailTabJobsTest {
    private val alice = MockWebServer()
    private val bob = MockWebServer()
    /**
     * The dispatcher runs on MockWebServer's threads while the test thread reads the list, hence a
     * thread-safe list.
     */
    private val requests = CopyOnWriteArrayList<String>()

    private fun serve(server: MockWebServer, mailboxId: Int, subject: String) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Everything up to "/api" is dropped, so "x/api/accounts" becomes "/accounts"; a
                // path without "/api" is kept whole, as the DAV listing is.
                val path = request.path.orEmpty().substringAfter("/api")
                // The body is read here for the log, and entries are matched with startsWith; an
                // empty body leaves a trailing space after the path.
                requests += request.method + " " + path + " " + request.body.readUtf8()
                return MockResponse().setHeader("Content-Type", "application/json").setBody(
                    when {
                        path == "/accounts" -> """[{"id":1,"emailAddress":"me@test"}]"""
                        path == "/mailboxes?accountId=1" -> """[{"databaseId":$mailboxId,"name":"INBOX","specialRole":"inbox"}]"""
                        // Matched by prefix, since the query carries more parameters after the
                        // mailbox id; a request for another mailbox falls through to "[]".
                        path.startsWith("/messages?mailboxId=$mailboxId") -> """[{"databaseId":12,"subject":"$subject","dateInt":100,"flags":{"seen":false}}]"""
                        path == "/messages/12/body" ->
                            """{"databaseId":12,"subject":"$subject","body":"Hello","from":[{"label":"Carol","email":"carol@test"}],"flags":{"seen":false}}"""
                        // Creating an outbox message answers with id 77; any other write,
                        // including PUT, gets "[]".
                        path == "/outbox" && request.method == "POST" -> """{"data":{"id":77}}"""
                        else -> "[]"
                    },
                )
            }
        }
    }

    @Before
    fun serve() {
        rearmCompose()
        serve(alice, 5, "For alice")
        serve(bob, 7, "For bob")
    }

    @After
    fun tearDown() {
        alice.shutdown()
        bob.shutdown()
    }

    /**
     * The session's server is the mock server's root, so every request from the screen goes to
     * that server.
     */
    private fun session(server: MockWebServer, user: String) = AuthSession(server.url("/").toString(), user, "secret", null, false)

    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var view: ComposeView

    /**
     * Each call replaces controller and view, so a second show in one test works on a new
     * activity.
     */
    private fun show(content: @Composable () -> Unit) {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        view = ComposeView(controller.get())
        controller.get().setContentView(view)
        view.setContent(content)
    }

    /**
     * Content descriptions are added, so buttons identified only by description can be matched
     * too.
     */
    private fun labels(node: SemanticsNode): List<String> =
        texts(node) + node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()

    /** Frames until [what] holds for the texts on screen; the nodes then shown. */
    private fun shown(what: (List<String>) -> Boolean): List<SemanticsNode> {
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner
        // Up to 200 rounds, each advancing the main looper 20 ms, drawing a frame and sleeping 25
        // ms so background work can land. The nodes are returned even if the condition never held,
        // leaving the failure to the caller's assertion.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            if (what(allNodes(root.unmergedRootSemanticsNode).flatMap { labels(it) })) break
            Thread.sleep(25)
        }
        return allNodes(root.unmergedRootSemanticsNode)
    }

    /**
     * Waits for the label, then takes the last clickable node, in allNodes order, whose subtree
     * carries it, and calls its OnClick action directly.
     */
    private fun click(label: String) =
        shown { label in it }.last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in labels(inner) } }
            .config[SemanticsActions.OnClick].action!!()

    @Test
    fun aMessageClosedWithinTwoSecondsStaysUnread() {
        val session = session(alice, "alice")
        val detailOpen = mutableStateOf(false)
        // detailOpen is passed in and written back by the screen, so opening and closing a message
        // goes through this state.
        show { EditorScreen(session, Modifier, null, null, 0, detailOpen.value, { detailOpen.value = it }, false, {}, {}, {}, {}) }

        click("For alice")
        // Carol is the sender in the body response, so her name on screen means the detail has
        // loaded.
        shown { "Carol" in it }
        // the detail job (the delayed mark-read) starts once the opened message is stored
        val viewModel = androidx.lifecycle.ViewModelProvider(controller.get())[MailViewModel::class.java]
        shown { viewModel.detailJob != null }
        click("← Назад")
        shown { "Carol" !in it }
        // Waits real time past the two-second window, then pumps one more round so any pending
        // request can go out.
        Thread.sleep(2500)
        shown { true }

        assertTrue(requests.toString(), requests.any { it.startsWith("GET /messages/12/body") })
        // The message was opened (its body was fetched), but no PUT reached the server.
        assertEquals(emptyList<String>(), requests.filter { it.startsWith("PUT") })
        controller.pause().stop().destroy()
    }

    @Test
    fun afterARestartWithTheServerDownTheCachedFoldersAndMessagesShow() {
        val session = session(alice, "alice")
        show { EditorScreen(session, Modifier, null, null, 0, false, {}, false, {}, {}, {}, {}) }
        // the folder's page is kept before its messages are fetched ahead
        shown { "For alice" in it && requests.any { r -> r.startsWith("GET /messages/12/body") } }
        // The first activity is destroyed before the second is built, and nothing but the stored
        // cache carries over.
        controller.pause().stop().destroy()

        // From here every request fails with 503, so anything listed must come from the cache.
        alice.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503)
        }
        show { EditorScreen(session, Modifier, null, null, 0, false, {}, false, {}, {}, {}, {}) }
        shown { "For alice" in it }
        // After tapping the folder label, the test waits for the Непрочитанные entry to appear.
        click("Входящие")
        val texts = shown { "Непрочитанные" in it }.flatMap { labels(it) }

        assertTrue(texts.toString(), "For alice" in texts && "Непрочитанные" in texts)
        // The failed requests must not surface as an error text starting with "Mail API HTTP".
        assertFalse(texts.toString(), texts.any { it.startsWith("Mail API HTTP") })
        controller.pause().stop().destroy()
    }

    @Test
    fun theNextAccountSignedInListsItsOwnInbox() {
        // Replacing this value recomposes EditorScreen with bob's session.
        val account = mutableStateOf(session(alice, "alice"))
        show { EditorScreen(account.value, Modifier, null, null, 0, false, {}, false, {}, {}, {}, {}) }
        shown { "For alice" in it }

        account.value = session(bob, "bob")
        // Only visible texts are collected here, not content descriptions.
        val texts = shown { "For bob" in it }.flatMap { texts(it) }

        assertTrue(texts.toString(), "For bob" in texts)
        assertFalse(texts.toString(), "For alice" in texts)
        controller.pause().stop().destroy()
    }

    /** Opens the new-message form, picks the cloud file docs/plan.pdf for it and fills in the recipient. */
    private fun composeWithCloudFile(composeOpen: androidx.compose.runtime.MutableState<Boolean>) {
        val session = session(alice, "alice")
        show { EditorScreen(session, Modifier, null, null, 0, false, {}, composeOpen.value, { composeOpen.value = it }, {}, {}, {}) }
        shown { "For alice" in it }

        click("Новое письмо")
        click("Вложить файл")
        click("Из облака")
        // Robolectric records the activity started for a result instead of launching it.
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(MailFilesPickerActivity::class.java.name, picker.intent.component?.className)
        assertEquals("attachment", picker.intent.getStringExtra("mode"))
        // Stands in for the picker's reply; the path and size reappear in the outbox request.
        val picked = Intent().putExtra("result_path", "docs/plan.pdf").putExtra("result_name", "plan.pdf")
            .putExtra("result_mime", "application/pdf").putExtra("result_size", 2048L)
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // The first text field shown is taken as the recipient, so this depends on the field order
        // in the form.
        val fields = shown { "plan.pdf" in it }.filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("Bob <bob@test>"))
    }

    @Test
    fun aCloudFileIsSentAsAnAttachment() {
        val composeOpen = mutableStateOf(false)
        composeWithCloudFile(composeOpen)
        click("Отправить")
        shown { !composeOpen.value }

        val create = requests.first { it.startsWith("POST /outbox ") }
        // "docs/plan.pdf" is sent as "\/docs\/plan.pdf": a leading slash is added, and the slashes
        // are escaped in the JSON body.
        assertTrue(create, create.contains(""""attachments":[{"type":"cloud","fileName":"\/docs\/plan.pdf","size":2048}]"""))
        controller.pause().stop().destroy()
    }

    @Test
    fun aRemovedAttachmentIsNotSent() {
        val composeOpen = mutableStateOf(false)
        composeWithCloudFile(composeOpen)
        click("Убрать")
        shown { "plan.pdf" !in it }
        click("Отправить")
        shown { !composeOpen.value }

        val create = requests.first { it.startsWith("POST /outbox ") }
        // After "Убрать" the attachment list in the request is empty.
        assertTrue(create, create.contains(""""attachments":[]"""))
        controller.pause().stop().destroy()
    }

    @Test
    fun thePickerListsTheFilesHomeOfTheAccountsDavUserId() {
        // The username and the fourth argument "u-42" differ, so the assertion can tell which one
        // names the DAV folder.
        val stored = AuthSession(alice.url("/").toString(), "alice@test", "secret", "u-42", false)
        // The account is saved before the picker starts.
        app.session.AccountProvider(org.robolectric.RuntimeEnvironment.getApplication()).save(stored)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MailFilesPickerActivity::class.java)
            .putExtra("server_url", stored.serverUrl).putExtra("username", stored.username)
            .putExtra("password", stored.appPassword).putExtra("mode", "attachment")
        val picker = Robolectric.buildActivity(MailFilesPickerActivity::class.java, intent).setup()
        // No Compose view here, so the loop only pumps the looper until a PROPFIND has been
        // recorded.
        for (i in 0 until 200) {
            if (requests.any { it.startsWith("PROPFIND ") }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(25)
        }

        val listing = requests.first { it.startsWith("PROPFIND ") }
        // The path holds "u-42", not "alice@test".
        assertTrue(listing, listing.startsWith("PROPFIND /remote.php/dav/files/u-42/"))
        picker.pause().stop().destroy()
    }
}
