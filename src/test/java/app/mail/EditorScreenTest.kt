/*
 * Exercises the mail tab's EditorScreen inside a Robolectric activity, against a MockWebServer
 * that plays the mail API. The dispatcher set up before each test logs every request as "METHOD
 * path body" into requests and answers by path with canned JSON. Tests drive the screen by running
 * semantics click and set-text actions, and wait with waitFor, which advances the main looper and
 * draws the view until a condition holds. They then assert on the logged requests. Popup menus,
 * sheets and dialogs are windows of their own, reached through testing.windowNodes, and inMenu
 * pauses the choreographer while one is open.
 */
package app.mail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import testing.rearmCompose
import testing.allNodes

/** The mail tab as the main screen shows it, against a mail server on this machine. */
@RunWith(RobolectricTestRunner::class)
class EditorScreenTest {
    private val server = MockWebServer()
    /**
     * Thread-safe, because the server's dispatcher thread appends while the test thread reads it.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Everything up to the first "/api" is dropped, so the cases below match API paths
                // whatever the server's base path.
                val path = request.path.orEmpty().substringAfter("/api")
                // Reading the body consumes it; the logged line is what later assertions match
                // with startsWith or equality.
                requests += request.method + " " + path + " " + request.body.readUtf8()
                return MockResponse().setHeader("Content-Type", "application/json").setBody(
                    when {
                        path == "/accounts" -> """[{"id":1,"emailAddress":"alice@test"}]"""
                        path == "/mailboxes?accountId=1" ->
                            """[{"databaseId":5,"name":"INBOX","specialRole":"inbox"},{"databaseId":6,"name":"Archive","specialRole":"archive"}]"""
                        // Matched by prefix because the list request carries further query
                        // parameters, such as the search filter.
                        path.startsWith("/messages?mailboxId=5") ->
                            """[{"databaseId":12,"subject":"Quarterly report","dateInt":200,"from":[{"label":"Bob","email":"bob@test"}]}]"""
                        path == "/messages/12/body" ->
                            """{"databaseId":12,"subject":"Quarterly report","body":"Numbers inside","from":[{"label":"Bob","email":"bob@test"}],"flags":{"seen":true},""" +
                                """"attachments":[{"id":"3","fileName":"report.pdf","mime":"application/pdf"}]}"""
                        // Raw attachment bytes, which the download test expects to find written to
                        // the cache file.
                        path == "/messages/12/attachment/3" -> "%PDF-1.4"
                        path == "/messages/13/body" -> """{"databaseId":13,"subject":"Moved away","from":[{"label":"Bob","email":"bob@test"}],"flags":{"seen":true}}"""
                        // A GET lists one failed message, id 31. Any other method on /outbox, such
                        // as the create POST, gets id 77, which the send test then expects to see
                        // posted as /outbox/77.
                        path == "/outbox" && request.method == "GET" ->
                            """{"data":{"messages":[{"id":31,"subject":"Late report","to":[{"label":"Bob","email":"bob@test"}],"failed":true}]}}"""
                        path == "/outbox" -> """{"data":{"id":77}}"""
                        path == "/accounts/1" -> """{"id":1,"emailAddress":"alice@test","name":"Alice"}"""
                        // Every preference reads as "false", so the settings test can expect the
                        // switch to write "true".
                        path.startsWith("/preferences/") -> """{"value":"false"}"""
                        else -> "[]"
                    },
                )
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Text and content description together, so buttons labelled only by a description can be
     * found by label.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Runs at most 200 rounds of 20 ms of looper time, a draw and 25 ms of sleep. It returns the
     * node tree whether or not the condition came true, so callers still assert afterwards.
     */
    private fun waitFor(view: ComposeView, what: () -> Boolean): List<SemanticsNode> {
        // Child 0 of the ComposeView is its compose root, which gives access to the semantics
        // owner.
        val owner = view.getChildAt(0) as ViewRootForTest
        val root = owner.semanticsOwner
        for (i in 0 until 200) {
            // a frame for each recomposition; the compose view lays out changes when it draws
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            if (what()) break
            // The real sleep lets work on other threads, such as the server's answers, move on
            // between frames.
            Thread.sleep(25)
        }
        return allNodes(root.unmergedRootSemanticsNode)
    }

    /**
     * Takes the last clickable node in allNodes order whose subtree carries the label, so a
     * clickable parent of a text node is found. It throws if none matches, and !! fails if the
     * action is null.
     */
    private fun click(all: List<SemanticsNode>, label: String) =
        all.last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
            .config[SemanticsActions.OnClick].action!!()

    /** alice's account on this machine's mail server. */
    private fun session() = AuthSession(server.url("/").toString(), "alice", "secret", null, false)

    /** An activity showing [content] in a Compose view. */
    private fun show(content: @Composable () -> Unit): Pair<ActivityController<ComponentActivity>, ComposeView> {
        // setup() takes the activity to resumed before the content is set.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val view = ComposeView(controller.get())
        controller.get().setContentView(view)
        view.setContent(content)
        return controller to view
    }

    /** The mail tab on its first folder, with no link and nothing open. */
    private fun showMailTab(): Pair<ActivityController<ComponentActivity>, ComposeView> {
        val session = session()
        return show { EditorScreen(session, Modifier, null, null, 0, false, {}, false, {}, {}, {}, {}) }
    }

    /**
     * The mail tab given a [link] (message 12 of mailbox 5 unless said); as the main page does, the host clears the link's
     * ids once the screen hands it back ([handedBack] hears it).
     */
    private fun showLinkedMessage(
        detailOpen: MutableState<Boolean> = mutableStateOf(false),
        link: MutableState<Pair<Int?, Int?>> = mutableStateOf(12 to 5),
        handedBack: () -> Unit = {},
    ): Pair<ActivityController<ComponentActivity>, ComposeView> {
        val session = session()
        return show {
            // The link's two values go in as the first two ids; the hand-back callback calls
            // handedBack and then clears both ids.
            EditorScreen(
                session, Modifier, link.value.first, link.value.second, 0, detailOpen.value, { detailOpen.value = it }, false, {},
                { handedBack(); link.value = null to null }, {}, {},
            )
        }
    }

    /** The linked message 12, once it shows with its menu button. */
    private fun showOpenMessage(detailOpen: MutableState<Boolean> = mutableStateOf(false)): Pair<ActivityController<ComponentActivity>, ComposeView> {
        val (controller, view) = showLinkedMessage(detailOpen)
        // Waits for both the sender and the menu button, so inMenu can find "Ещё" at once.
        waitFor(view) { "Bob" in shownTexts(view) && "Ещё" in shownTexts(view) }
        return controller to view
    }

    /**
     * Waits until the label shows, then clicks in that same snapshot of the tree.
     */
    private fun clickWhenShown(view: ComposeView, label: String) = click(waitFor(view) { label in shownTexts(view) }, label)

    /** The drawer's folder list opened from the folder button, then its outbox. */
    private fun openOutbox(view: ComposeView) {
        clickWhenShown(view, "Входящие")
        clickWhenShown(view, "Исходящие")
    }

    /**
     * Advances main-looper time by 200 ms in ten steps, without drawing.
     */
    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /** Taps [label] in a popup menu or sheet (a window of its own beside the activity's). */
    private fun clickInWindow(label: String) {
        // windowNodes reaches the other windows, where menu and sheet items live.
        click(testing.windowNodes(), label)
        frames()
    }

    /**
     * Opens the popup menu of the [menu] button, then [pick] taps in it. The menu is a popup that asks for frames while
     * open: frames run only as the clock moves. An open menu or sheet would keep the next test's looper busy, so a failure
     * closes the activity.
     */
    private fun inMenu(controller: ActivityController<ComponentActivity>, view: ComposeView, menu: String, pick: () -> Unit) {
        // The earlier setting is saved so that finally can restore it, even after a failure.
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            // The condition is already true, so waitFor runs a single frame and returns the
            // current tree.
            click(waitFor(view) { true }, menu)
            frames()
            pick()
        } catch (e: Throwable) {
            controller.pause().stop().destroy()
            throw e
        } finally {
            ShadowChoreographer.setPaused(paused)
        }
    }

    @Test
    fun listsTheInboxOpensAMessageAndSendsMail() {
        val detailOpen = mutableStateOf(false)
        val composeOpen = mutableStateOf(false)
        val session = session()
        val (_, view) = show {
            EditorScreen(
                session, Modifier, null, null, 0, detailOpen.value, { detailOpen.value = it }, composeOpen.value,
                { composeOpen.value = it }, {}, {}, {},
            )
        }
        // Waits both for the list request and for the subject to show.
        var shown = waitFor(view) { requests.any { it.startsWith("GET /messages?mailboxId=5") } && shownTexts(view).contains("Quarterly report") }
        assertTrue(requests.toString(), shown.any { "Quarterly report" in texts(it) })

        click(shown, "Quarterly report")
        shown = waitFor(view) { requests.any { it.startsWith("GET /messages/12/body") } && shownTexts(view).contains("bob@test") }
        // The screen opens the detail through the callback passed in, which sets detailOpen.
        assertTrue(detailOpen.value)
        assertTrue(shown.flatMap { texts(it) }.toString(), shown.any { "Bob" in texts(it) })

        // Back on the list, the compose button opens an empty form from the open folder's account.
        detailOpen.value = false
        clickWhenShown(view, "Новое письмо")
        shown = waitFor(view) { composeOpen.value && shownTexts(view).contains("Тема") }
        // The form's editable fields in tree order; the indices below take them as recipient,
        // subject and body.
        val fields = shown.filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("Bob <bob@test>"))
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Re: Quarterly report"))
        fields[2].config[SemanticsActions.SetText].action!!(AnnotatedString("Thanks"))
        // The tree is fetched again after the edits, before send is clicked.
        shown = waitFor(view) { true }
        click(shown, "Отправить")
        // Sending closes the form through the callback, which sets composeOpen to false.
        waitFor(view) { !composeOpen.value }
        // The trailing space keeps only the create POST, not /outbox/77. The send is then a POST
        // to /outbox/77, the id the create reply returned.
        val create = requests.first { it.startsWith("POST /outbox ") }
        assertTrue(create, create.contains("\"subject\":\"Re: Quarterly report\"") && create.contains("\"bodyPlain\":\"Thanks\""))
        assertTrue(create, create.contains("bob@test"))
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /outbox/77") })
    }

    @Test
    fun aMailLinkOpensItsMessageOnceTheMailboxIsKnownAndIsHandedBack() {
        val detailOpen = mutableStateOf(false)
        var handled = 0
        val (_, view) = showLinkedMessage(detailOpen) { handled++ }
        // Waits for the hand-back as well as for the shown message.
        val shown = waitFor(view) { shownTexts(view).let { "bob@test" in it && "Bob" in it } && handled > 0 }
        assertTrue(detailOpen.value)
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /messages/12/body") })
        assertTrue(shown.any { "Bob" in texts(it) })
        // The hand-back clears the link, so the screen sees null ids afterwards and hands back
        // only once.
        assertTrue(handled == 1)
    }

    @Test
    fun aLinkToAMailboxNotListedStillOpensItsMessageInTheOpenFolder() {
        val detailOpen = mutableStateOf(false)
        // Mailbox 99 is not among the listed ones (5 and 6), yet message 13 must still open.
        val link = mutableStateOf<Pair<Int?, Int?>>(13 to 99)
        val (controller, view) = showLinkedMessage(detailOpen, link)
        waitFor(view) { "Moved away" in shownTexts(view) }
        // The texts are read before the activity is destroyed.
        val texts = shownTexts(view)
        controller.pause().stop().destroy()
        assertTrue(texts.toString(), "Moved away" in texts)
        assertTrue(detailOpen.value)
        // The link is still handed back and cleared, though its mailbox was unknown.
        assertEquals(null to null, link.value)
    }

    @Test
    fun theDrawersOutboxListsUnsentMailAndItsMenuDeletesOne() {
        val (controller, view) = showMailTab()
        openOutbox(view)
        val shown = waitFor(view) { "Late report" in shownTexts(view) }.flatMap { texts(it) }
        // failed:true in the outbox reply must show the error label, and recipients show after the
        // "Кому: " prefix.
        assertTrue(shown.toString(), "Ошибка отправки" in shown && shown.any { it.startsWith("Кому: ") && "Bob" in it })

        // The item's menu is a popup (a window of its own beside the activity's).
        inMenu(controller, view, "⋮") { clickInWindow("Удалить") }
        // The delete targets id 31 from the outbox reply.
        waitFor(view) { requests.any { it.startsWith("DELETE /outbox/31") } }
        assertTrue(requests.toString(), requests.any { it.startsWith("DELETE /outbox/31") })
    }

    @Test
    fun theMessageMenuMarksAReadMessageUnread() {
        val (controller, view) = showOpenMessage()
        inMenu(controller, view, "Ещё") { clickInWindow("Пометить непрочитанным") }
        // The PUT goes out from the view model's scope: closing the activity before it leaves would cancel it.
        for (i in 0 until 200) {
            // Polled up to 200 times, each with 20 ms of looper time and 25 ms of sleep.
            if (requests.any { it.startsWith("PUT /messages/12/flags") }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(25)
        }
        controller.pause().stop().destroy()
        // An exact match pins the body: seen goes to false, where the body reply had it true.
        assertTrue(requests.toString(), requests.any { it == "PUT /messages/12/flags {\"flags\":{\"seen\":false}}" })
    }

    @Test
    fun theMessageMenusReplyOpensTheComposeActivityWithTheQuotedMessage() {
        val (controller, view) = showOpenMessage()
        inMenu(controller, view, "Ещё") { clickInWindow("Ответить") }
        // The shadow records the started intent instead of launching it; it is read before the
        // activity is destroyed.
        val started = shadowOf(controller.get()).nextStartedActivityForResult?.intent
        controller.pause().stop().destroy()
        val launch = ru.torvanex.pelrotra.feature.mail.MailComposeActivity.launchOf(started)
        assertTrue(started.toString(), launch != null && launch.mode == ComposeMode.REPLY && launch.initialSubject == "Re: Quarterly report")
        // The quote must hold the original text from the body reply along with the quote header's
        // wording.
        assertTrue(launch!!.initialBodyHtml, launch.initialBodyHtml.contains("писал(а)") && launch.initialBodyHtml.contains("Numbers inside"))
    }

    @Test
    fun theLastSevenDaysChipSearchesTheFolderFromThatDay() {
        val (_, view) = showMailTab()
        click(waitFor(view) { "Quarterly report" in shownTexts(view) }, "Последние 7 дней")
        // The expected filter is "start:" plus the value MailHtmlUtils computes, URL-encoded as
        // the query carries it.
        val start = java.net.URLEncoder.encode("start:" + MailHtmlUtils.lastSevenDaysStart(), "UTF-8")
        waitFor(view) { requests.any { "&filter=$start" in it } }
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /messages?mailboxId=5") && "&filter=$start" in it })
    }

    @Test
    fun theSearchBarsTextSearchesTheOpenFolder() {
        val (_, view) = showMailTab()
        // The first editable node on the tab is taken as the search field.
        val field = waitFor(view) { "Quarterly report" in shownTexts(view) }.first { SemanticsActions.SetText in it.config }
        // Setting the text alone must start the search; no submit button is clicked.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("report"))
        waitFor(view) { requests.any { "&filter=report" in it } }
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /messages?mailboxId=5") && "&filter=report" in it })
    }

    /** The advanced search, opened from the search bar's filter button. */
    @Test
    fun theAdvancedSearchSearchesTheOpenFolderBySubject() {
        val (controller, view) = showMailTab()
        waitFor(view) { "Quarterly report" in shownTexts(view) }
        try {
            click(testing.windowNodes(), "Фильтр")
            waitFor(view) { testing.windowNodes().any { "Параметры поиска" in texts(it) } }
            // the form is a window of its own; its first field is the subject
            val form = testing.windowViews().filter { it !== controller.get().window.decorView }
                .mapNotNull { testing.findComposeRoot(it) }.flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            val subject = form.first { SemanticsActions.SetText in it.config }
            subject.config[SemanticsActions.SetText].action!!(AnnotatedString("report"))
            // Waits until the typed text shows in the form before submitting.
            waitFor(view) { testing.windowNodes().any { "report" in texts(it) } }
            click(testing.windowNodes(), "Поиск")
            waitFor(view) { requests.any { "&filter=subject" in it } }
        } finally {
            controller.pause().stop().destroy()
        }
        // The query carries "subject:report" URL-encoded.
        val filter = java.net.URLEncoder.encode("subject:report", "UTF-8")
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /messages?mailboxId=5") && "&filter=$filter" in it })
    }

    @Test
    fun theMessageMenuDeletesTheOpenMessageAndClosesIt() {
        val detailOpen = mutableStateOf(false)
        val (controller, view) = showOpenMessage(detailOpen)
        inMenu(controller, view, "Ещё") { clickInWindow("Удалить сообщение") }
        // The account names no trash, so the message is deleted on the server.
        waitFor(view) { requests.any { it.startsWith("DELETE /messages/12") } }
        controller.pause().stop().destroy()
        assertTrue(requests.toString(), requests.any { it.startsWith("DELETE /messages/12") })
        // Deleting also closes the detail through the callback.
        assertTrue(!detailOpen.value)
    }

    @Test
    fun theOutboxMenuSendsAFailedMessageAgain() {
        val (controller, view) = showMailTab()
        openOutbox(view)
        waitFor(view) { "Late report" in shownTexts(view) }
        inMenu(controller, view, "⋮") { clickInWindow("Отправить снова") }
        // Sent, then the outbox is listed again.
        waitFor(view) { requests.indexOfFirst { it.startsWith("POST /outbox/31") }.let { it >= 0 && requests.drop(it).any { r -> r.startsWith("GET /outbox") } } }
        controller.pause().stop().destroy()
        val sent = requests.indexOfFirst { it.startsWith("POST /outbox/31") }
        assertTrue(requests.toString(), sent >= 0 && requests.drop(sent).any { it.startsWith("GET /outbox") })
    }

    @Test
    fun theMessageMenuMovesTheOpenMessageToAPickedMailbox() {
        val (controller, view) = showOpenMessage()
        inMenu(controller, view, "Ещё") {
            clickInWindow("Переместить сообщение")
            // Picking the archive entry must send its databaseId, 6, as destFolderId.
            clickInWindow("Архив")
        }
        waitFor(view) { requests.any { it.startsWith("POST /messages/12/move") } }
        controller.pause().stop().destroy()
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /messages/12/move?destFolderId=6") })
    }

    @Test
    fun anAttachmentOfTheOpenMessageIsDownloadedAndOpened() {
        val (controller, view) = showLinkedMessage()
        val activity = controller.get()
        // The file the download is expected to write: "mail_" plus the attachment's file name, in
        // the cache folder.
        val file = java.io.File(activity.cacheDir, "mail_report.pdf")
        try {
            clickWhenShown(view, "report.pdf")
            // Waits for both the written file and the started chooser intent.
            waitFor(view) { file.exists() && shadowOf(activity).peekNextStartedActivity() != null }
            assertTrue(requests.toString(), requests.any { it.startsWith("GET /messages/12/attachment/3") })
            assertTrue(file.readText() == "%PDF-1.4")
            assertTrue(shadowOf(activity).nextStartedActivity.action == android.content.Intent.ACTION_CHOOSER)
        } finally {
            controller.pause().stop().destroy()
            file.delete()
            // FileProvider keeps the roots it read (this test's cache folder) for every later test of the JVM
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        }
    }

    @Test
    fun theMessageMenuMakesATaskFromTheMessageInAListOfTheCalDavServer() {
        // The test user's CalDAV home, under which the task list sits.
        val home = "/remote.php/dav/calendars/alice/"
        val list = """<d:response><d:href>${home}todo/</d:href><d:propstat><d:prop><d:displayname>Todo</d:displayname><d:resourcetype><d:collection/></d:resourcetype>""" +
            """<c:supported-calendar-component-set><c:comp name="VTODO"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>"""
        // The mail dispatcher is kept; paths outside DAV go to it, so the mail part of the screen
        // still works.
        val mail = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                !request.path.orEmpty().startsWith("/remote.php/dav") -> mail.dispatch(request)
                // PUTs are logged like the mail requests, so the task upload can be found. Every
                // other DAV request gets the multistatus listing.
                request.method == "PUT" -> MockResponse().setResponseCode(201).also { requests += "PUT " + request.path + " " + request.body.readUtf8() }
                else -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">$list</d:multistatus>""",
                )
            }
        }
        val (controller, view) = showOpenMessage()
        inMenu(controller, view, "Ещё") {
            click(testing.windowNodes(), "Создать задачу")
            // The sheet lists the server's task lists; "Создать" saves the task in the first.
            for (i in 0 until 100) {
                repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
                if (testing.windowNodes().any { node -> "Todo" in texts(node) }) break
                Thread.sleep(25)
            }
            clickInWindow("Создать")
        }
        waitFor(view) { requests.any { it.startsWith("PUT ${home}todo/") } }
        controller.pause().stop().destroy()
        // The uploaded calendar data carries the message's subject as its SUMMARY.
        assertTrue(requests.toString(), requests.any { it.startsWith("PUT ${home}todo/") && "SUMMARY:Quarterly report" in it })
    }

    private fun clickInWindowWhenShown(view: ComposeView, label: String) {
        // Waits until the label shows in any window before tapping it.
        waitFor(view) { testing.windowNodes().any { label in texts(it) } }
        clickInWindow(label)
    }

    /** Picks [option] in the dropdown of the form's [field] (a popup over the form's window). */
    private fun pickInWindow(view: ComposeView, field: String, option: String) {
        waitFor(view) { testing.windowNodes().any { field in texts(it) } }
        // Paused as in inMenu, since the dropdown is a popup too.
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            clickInWindow(field)
            clickInWindow(option)
        } finally {
            ShadowChoreographer.setPaused(paused)
        }
    }

    @Test
    fun theSettingsFromTheTabHighlightExternalAddressesOnTheServer() {
        val (controller, view) = showMailTab()
        // Taken from the activity's ViewModelProvider; the wait below reads its appSettings.
        val viewModel = androidx.lifecycle.ViewModelProvider(controller.get())[MailViewModel::class.java]
        try {
            clickWhenShown(view, "Настройки")
            // The settings are a dialog: a window of its own; the switch acts once the settings have loaded.
            waitFor(view) { viewModel.uiState.value.appSettings != null && testing.windowNodes().any { "Выделять внешние адреса" in texts(it) } }
            clickInWindow("Выделять внешние адреса")
            waitFor(view) { requests.any { it.startsWith("PUT /preferences/internal-addresses") } }
        } finally {
            controller.pause().stop().destroy()
        }
        // The switch turns the stored "false" into "true".
        assertTrue(requests.toString(), requests.any { it == "PUT /preferences/internal-addresses {\"value\":\"true\"}" })
    }

    @Test
    fun anAccountsFilterRuleIsAddedToggledAndRemovedOnTheServer() {
        val (controller, view) = showMailTab()
        // A lambda, so each call re-reads the log; the trailing space leaves out other paths that
        // start with /filter/1.
        val puts = { requests.filter { it.startsWith("PUT /filter/1 ") } }
        try {
            clickWhenShown(view, "Настройки")
            clickInWindowWhenShown(view, "alice@test")
            clickInWindowWhenShown(view, "Фильтры")
            clickInWindowWhenShown(view, "Новое")
            pickInWindow(view, "Выберите условие", "Тема")
            pickInWindow(view, "Выберите действие", "Пометить прочитанным")
            // The search-text field is the last editable node whose subtree carries the "Текст для
            // поиска" label.
            testing.windowNodes().last { SemanticsActions.SetText in it.config && allNodes(it).any { inner -> "Текст для поиска" in texts(inner) } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("invoice"))
            clickInWindowWhenShown(view, "Добавить")
            // After adding, one PUT has gone out and the rule shows as "Правило 1".
            waitFor(view) { puts().size == 1 && testing.windowNodes().any { "Правило 1" in texts(it) } }
            // The last switch in the windows is taken as the new rule's enable toggle.
            testing.windowNodes().last { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Switch }
                .config[SemanticsActions.OnClick].action!!()
            waitFor(view) { puts().size == 2 }
            clickInWindow("Правило 1")
            clickInWindowWhenShown(view, "Удалить")
            waitFor(view) { puts().size == 3 }
        } finally {
            controller.pause().stop().destroy()
        }
        // The first three PUTs in order: add, toggle, remove. The removal sends an empty filters
        // array.
        val (added, toggled, removed) = puts()
        assertTrue(added, "\"field\":\"subject\"" in added && "\"values\":[\"invoice\"]" in added && "\"enable\":true" in added)
        assertTrue(toggled, "\"values\":[\"invoice\"]" in toggled && "\"enable\":false" in toggled)
        assertEquals("PUT /filter/1 {\"filters\":[]}", removed)
    }

    /**
     * The same texts as in texts(), over the main view's current tree, without drawing a frame.
     */
    private fun shownTexts(view: ComposeView): List<String> =
        allNodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) }

    /** The compose screen's send job reads the editor's HTML from its WebView, which hands it back as a JSON string. */
    @Test
    fun theEditorsHtmlIsReadBackFromItsWebViewAsWritten() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The editor gets a real WebView on the activity, whose shadow records the script and its
        // callback.
        val editor = MailEditor().apply { webView = android.webkit.WebView(controller.get()) }
        // runBlocking waits until cont is resumed; if nothing resumes it, the test hangs.
        val html = kotlinx.coroutines.runBlocking {
            kotlinx.coroutines.suspendCancellableCoroutine<String> { cont ->
                app.board.ActionRunnable(editor, "document.getElementById('editor').innerHTML", cont, 2).a()
                shadowOf(editor.webView!!).lastEvaluatedJavascriptCallback.onReceiveValue("\"\\u003Cp>Hello,\\tBob\\u003C/p>\"")
            }
        }
        controller.pause().stop().destroy()
        assertEquals("<p>Hello,\tBob</p>", html)
    }
}
