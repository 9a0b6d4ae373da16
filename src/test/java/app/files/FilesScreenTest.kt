/*
 * Hosts the real FilesScreen, or the whole MainActivity, under Robolectric against a
 * MockWebServer. Its dispatcher fakes the WebDAV, OCS search, template and settings endpoints and
 * logs each request as method, path and body. Tests act only through semantics actions found by
 * visible text, then wait for a logged request, a started Intent or new text on screen. While a
 * screen is shown the Choreographer is paused, and waitFor steps the main looper and forces layout
 * in every window so menus and dialogs reach the semantics. Shared flags let the dispatcher's
 * answers follow what the tests do, such as a favourite mark or a created template folder.
 */
package app.files

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import app.session.AccountProvider
import ru.torvanex.pelrotra.feature.files.ImageViewerActivity
import ru.torvanex.pelrotra.mobile.MainActivity
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import testing.allNodes
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts
import testing.windowNodes
import testing.windowViews
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The files tab itself (FilesScreen) on a WebDAV server whose root holds a folder and a file. */
@RunWith(RobolectricTestRunner::class)
class FilesScreenTest {
    private val server = MockWebServer()
    /**
     * The Choreographer's paused flag as it was before the test; show and showMain change it, and
     * tearDown puts it back.
     */
    private val paused = ShadowChoreographer.isPaused()
    private val messages = CopyOnWriteArrayList<String>()
    /**
     * Written from the server's dispatcher thread and read from the test thread, which is why the
     * list is thread-safe.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Set by show or showMain so that tearDown can pause, stop and destroy whichever activity the
     * test built; it stays null if no screen was shown.
     */
    private var controller: ActivityController<out ComponentActivity>? = null
    /**
     * These flags are written by the dispatcher or the test and read by later dispatches.
     * templates turns true once the template path is set up. favourite follows the last PROPPATCH
     * on a.txt. readmeFails is set by one test before the screen is shown.
     */
    @Volatile private var templates = false
    @Volatile private var favourite = false
    @Volatile private var readmeFails = false

    private fun entry(path: String, folder: Boolean) =
        "<d:response><d:href>/remote.php/dav/files/alice/$path</d:href><d:propstat><d:prop>" +
            (if (folder) "<d:resourcetype><d:collection/></d:resourcetype>" else "<d:resourcetype/>") + "</d:prop></d:propstat></d:response>"

    /** A file entry with its own properties. */
    private fun file(path: String, props: String) =
        "<d:response><d:href>/remote.php/dav/files/alice/$path</d:href><d:propstat><d:prop><d:resourcetype/>$props</d:prop></d:propstat></d:response>"

    /**
     * Wraps the entries in one 207 multistatus body that declares the DAV and oc namespaces, as
     * every listing reply from the dispatcher needs.
     */
    private fun listing(vararg entries: String) = MockResponse().setResponseCode(207)
        .setBody("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\" xmlns:oc=\"http://owncloud.org/ns\">" + entries.joinToString("") + "</d:multistatus>")

    @Before
    fun setUp() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The body is read once and reused for matching, because reading the recorded body
                // buffer consumes it.
                val body = request.body.readUtf8()
                requests += request.method + " " + path + " " + body
                return when {
                    // Order matters here: the Docs listing must match before the generic PROPFIND
                    // branch, and the favourites REPORT is told apart by the filter in its body.
                    request.method == "PROPFIND" && path.endsWith("/alice/Docs/") -> listing(entry("Docs/", true), entry("Docs/b.txt", false))
                    request.method == "REPORT" && "<oc:favorite>1</oc:favorite>" in body -> listing(entry("Docs/b.txt", false))
                    // The root listing holds the root itself, the Docs folder and four files with
                    // different properties. The templates folder is added only once templates is
                    // true, and listOfNotNull drops the null that takeIf leaves otherwise.
                    request.method == "PROPFIND" -> listing(
                        *listOfNotNull(
                            entry("", true), entry("Docs/", true),
                            file("a.txt", "<d:getlastmodified>Mon, 07 Dec 2026 12:00:00 GMT</d:getlastmodified><d:getcontentlength>2048</d:getcontentlength>" +
                                "<oc:owner-display-name>Алиса Смирнова</oc:owner-display-name><oc:favorite>${if (favourite) 1 else 0}</oc:favorite>"),
                            file("report.docx", "<oc:fileid>7</oc:fileid>"), file("photo.jpg", "<d:getcontenttype>image/jpeg</d:getcontenttype>"),
                            entry("backup.tar.gz", false),
                            entry("Шаблоны/", true).takeIf { templates },
                        ).toTypedArray()
                    )
                    // Records whether this PROPPATCH set or cleared the mark, so the next root
                    // listing reports the new favorite value for a.txt.
                    request.method == "PROPPATCH" && path.endsWith("/alice/a.txt") -> {
                        favourite = "<oc:favorite>1</oc:favorite>" in body
                        MockResponse().setResponseCode(207)
                    }
                    // From this call on, root listings include the template folder.
                    path.startsWith("/ocs/v2.php/apps/files/api/v1/templates/path") -> {
                        templates = true
                        MockResponse().setBody("""{"ocs":{"meta":{"status":"ok"},"data":{"template_path":"/Шаблоны"}}}""")
                    }
                    request.method == "GET" && path.endsWith("/alice/a.txt") -> MockResponse().setBody("hello")
                    request.method == "GET" && path.endsWith("/alice/photo.jpg") -> MockResponse().setBody("jpeg")
                    request.method == "GET" && path.endsWith("/alice/backup.tar.gz") -> MockResponse().setBody("gz")
                    request.method == "GET" && path.endsWith("/alice/Docs/Readme.md") ->
                        if (readmeFails) MockResponse().setResponseCode(500) else MockResponse().setBody("Отчёты за год")
                    // Other writes succeed with 201; a PROPPATCH on any path other than a.txt also
                    // ends up here.
                    request.method in setOf("PROPPATCH", "DELETE", "MKCOL", "PUT") -> MockResponse().setResponseCode(201)
                    path.startsWith("/ocs/v2.php/search/providers/files/search") ->
                        MockResponse().setBody("""{"ocs":{"data":{"entries":[{"title":"b.txt","attributes":{"path":"/Docs/"}}]}}}""")
                    path.startsWith("/ocs/v2.php/apps/files/api/v1/templates/create") ->
                        MockResponse().setBody("""{"ocs":{"meta":{"status":"ok"},"data":{"fileid":42,"basename":"Новый документ.docx"}}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    // Menus and dialogs keep asking for frames: with the Choreographer paused the looper idles.
    @After
    fun tearDown() {
        // controller is null when no screen was shown, and then the whole chain is skipped.
        controller?.pause()?.stop()?.destroy()
        // Runs work that was posted while the activity was torn down, before the Choreographer
        // flag is put back.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
        // FileProvider keeps each authority's roots for the process: drop this test's cache folder for the next test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun show(): ComponentActivity {
        ShadowChoreographer.setPaused(true)
        // The server URL keeps its trailing slash here, while showMain trims it before saving the
        // account.
        val session = AuthSession(server.url("/").toString(), "alice", "secret", "alice", false)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        this.controller = controller
        controller.get().setContent {
            val settings = remember { mutableStateOf(false) }
            val sidebar = remember { mutableStateOf(false) }
            // Only the settings and sidebar flags are real state here. The other arguments are
            // fixed values or no-op callbacks, and every message text is collected into messages.
            FilesScreen(
                session, Modifier, 0, 0, null, settings.value, { settings.value = it }, sidebar.value, { sidebar.value = it }, {}, { null },
                { messages += it },
            )
        }
        // The listing loads asynchronously, so show returns only once a.txt from the root PROPFIND
        // is on screen, or once waitFor gives up.
        controller.start().resume().visible()
        waitFor { "a.txt" in shown() }
        return controller.get()
    }

    /** The main screen's files tab (where the app opens) for alice's stored account on the server. */
    private fun showMain(): MainActivity {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        AccountProvider(app).save(AuthSession(server.url("/").toString().trimEnd('/'), "alice", "secret", "alice", false))
        // The app-lock offer (a dialog of its own) was made already.
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("setup_offered", true).commit()
        // setup takes the activity through create, start and resume and makes it visible in one
        // call.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        waitFor { "a.txt" in shown() }
        return controller.get()
    }

    /** The next activity the app starts by name (the main screen's permission requests left aside). */
    private fun startedBy(activity: ComponentActivity): Intent {
        var started: Intent? = null
        // Drains started intents until one has an explicit component; generateSequence stops at
        // the first null that nextStartedActivity gives.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }?.also { started = it } != null }
        // On timeout the error lists every text on screen, to show where the UI stopped.
        return started ?: error(shown().toString())
    }

    /**
     * Collects text from every window, popups and dialogs included, so menu entries count as
     * shown.
     */
    private fun shown() = windowNodes().flatMap { texts(it) }

    /**
     * Gives only the contents of editable text fields, for checks where a value must be inside an
     * editor rather than in a label.
     */
    private fun editable() = windowNodes().mapNotNull { it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text }

    /**
     * Runs up to 100 rounds of 50 ms looper time plus a 50 ms real sleep, about ten seconds at
     * most. It returns silently on timeout, so the caller's next step reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Layout is forced in every window because, with the Choreographer paused, no frame
            // would otherwise measure newly added content.
            windowViews().toList().forEach { findComposeRoot(it)?.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * When several clickable nodes contain the label, the last one in the list is used; if none
     * contains it, last throws NoSuchElementException.
     */
    private fun node(label: String, within: List<SemanticsNode> = windowNodes()) =
        within.last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> label in texts(n) } }

    private fun click(label: String) = node(label).config[SemanticsActions.OnClick].action!!()

    /** Opens the item's own menu (its "⋮" mark), which shows the item's name and every action, and picks [action]. */
    private fun menu(name: String, action: String) {
        // Finds the item's row as the last long-clickable node that contains its name, then looks
        // for ⋮ only inside that row, so another row's mark is never hit.
        node("⋮", allNodes(windowNodes().last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { n -> name in texts(n) } }))
            .config[SemanticsActions.OnClick].action!!()
        waitFor { action in shown() }
        // Collects texts per window and keeps the last window that contains the action, so the
        // check covers one window rather than the whole screen.
        val menuTexts = windowViews().mapNotNull { findComposeRoot(it) }
            .map { root -> allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) } }.last { action in it }
        // The window must show the item's name and every label in itemActionLabels; the failure
        // message prints what was there instead.
        assertTrue(menuTexts.toString(), menuTexts.containsAll(listOf(name) + itemActionLabels.values))
        click(action)
    }

    private fun waitForRequest(start: String): String {
        // Returns the first logged request with the given prefix. Callers end a path prefix with a
        // space, which marks where the path stops, so a longer path cannot match.
        waitFor { requests.any { it.startsWith(start) } }
        return requests.firstOrNull { it.startsWith(start) } ?: error("$requests ${shown()}")
    }

    @Test
    fun aNewDocumentOpensInTheOfficeEditor() {
        val activity = show()
        click("+")
        waitFor { "Новый документ" in shown() }
        click("Новый документ")
        val started = startedBy(activity)
        assertEquals(OfficeEditorActivity::class.java.name, started.component?.className)
        // The file id 42 comes from the templates/create reply and becomes the fileId query
        // parameter of the editor URL.
        assertEquals(server.url("/index.php/apps/richdocuments/index?fileId=42").toString(), started.getStringExtra("url"))
    }

    @Test
    fun downloadingAFolderFromItsMenuTellsItIsWebOnly() {
        show()
        menu("Docs", "Скачать")
        // The outcome is read from messages, the callback that was handed to FilesScreen.
        waitFor { messages.isNotEmpty() }

        assertEquals(listOf("Скачивание папок пока доступно в веб-версии"), messages)
    }

    @Test
    fun aTappedFileIsDownloadedAndOfferedToTheAppsThatOpenIt() {
        val activity = show()
        click("a.txt")
        // Waits until some activity has been started, since the file has to come back from the
        // server before it can be offered.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps an ACTION_VIEW intent whose data URI ends with the file's name.
        assertEquals(Intent.ACTION_VIEW to "a.txt", view.action to view.data?.lastPathSegment)
    }

    @Test
    fun aTappedFolderOpensAndBackReturnsToItsParent() {
        val activity = show()
        click("Docs")
        waitFor { "b.txt" in shown() }
        // Back from Docs must return to the root listing: b.txt is gone and a.txt is shown again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "a.txt" in shown() }

        assertTrue(shown().toString(), "a.txt" in shown() && "b.txt" !in shown())
    }

    @Test
    fun theMenusFavouriteMarksTheFile() {
        show()
        menu("a.txt", "Избранное")

        // The trailing space pins the path to a.txt, and the body must set favorite to 1.
        val request = waitForRequest("PROPPATCH /remote.php/dav/files/alice/a.txt ")
        assertTrue(request, request.contains("<oc:favorite>1</oc:favorite>"))
    }

    @Test
    fun theMenusDeleteAsksFirstThenDeletes() {
        show()
        menu("a.txt", "Удалить")
        waitFor { "Удалить «a.txt»?" in shown() }
        // The dialog's own button, not the menu's entry of the same name.
        val dialog = windowViews().mapNotNull { findComposeRoot(it) }.map { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { nodes -> nodes.any { "Удалить «a.txt»?" in texts(it) } }
        node("Удалить", dialog).config[SemanticsActions.OnClick].action!!()

        waitForRequest("DELETE /remote.php/dav/files/alice/a.txt ")
    }

    @Test
    fun aNewFolderIsMadeUnderTheGivenName() {
        show()
        click("+")
        waitFor { "Новая папка" in shown() }
        click("Новая папка")
        waitFor { "Создать" in shown() }
        // Types into the last text field, the dialog's name field, through SetText rather than key
        // events.
        windowNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Reports"))
        // Waits until the create button is enabled, since it stays disabled until a name has been
        // entered.
        waitFor { SemanticsProperties.Disabled !in node("Создать").config }
        click("Создать")

        // The folder is made directly under the root, because the screen is still showing the
        // root.
        waitForRequest("MKCOL /remote.php/dav/files/alice/Reports ")
    }

    @Test
    fun aSearchShowsTheServersHits() {
        show()
        // single requires exactly one text field on the root screen, the search box.
        windowNodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("b"))
        waitFor { "b.txt" in shown() }

        // Only the server's search hit is listed, so a.txt from the root listing must be gone.
        assertTrue(shown().toString(), "b.txt" in shown() && "a.txt" !in shown())
    }

    @Test
    fun selectedItemsAreMarkedFavouriteTogether() {
        show()
        windowNodes().last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { n -> "a.txt" in texts(n) } }
            .config[SemanticsActions.OnLongClick].action!!()
        // The selection count label confirms that the long press started a selection before the
        // star is tapped.
        waitFor { "Выбрано: 1" in shown() }
        click("★")

        waitForRequest("PROPPATCH /remote.php/dav/files/alice/a.txt ")
    }

    @Test
    fun aFoldersDescriptionOpensInTheTextEditorAndIsSavedBack() {
        show()
        click("Docs")
        waitFor { "b.txt" in shown() }
        click("+")
        waitFor { "Описание папки" in shown() }
        click("Описание папки")
        // The description is Docs/Readme.md; its GET reply must appear inside an editable field.
        waitFor { "Отчёты за год" in editable() }
        assertTrue(shown().toString(), "Readme.md" in shown())
        click("Изменить")
        waitFor { "Сохранить" in shown() }
        windowNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Отчёты за два года"))
        click("Сохранить")

        // The body carries the edited text, written back to the same Readme.md path.
        assertEquals("PUT /remote.php/dav/files/alice/Docs/Readme.md Отчёты за два года", waitForRequest("PUT "))
        // After saving, the edit button must come back.
        waitFor { "Изменить" in shown() }
        assertTrue(shown().toString(), "Изменить" in shown())
    }

    @Test
    fun aFoldersDescriptionThatFailsToLoadIsReportedAndNotOpenedEmpty() {
        // Makes the Readme GET answer 500 in this test only; each test gets a new instance, so the
        // flag starts false elsewhere.
        readmeFails = true
        show()
        click("Docs")
        waitFor { "b.txt" in shown() }
        click("+")
        waitFor { "Описание папки" in shown() }
        click("Описание папки")
        waitFor { messages.isNotEmpty() }

        // The HTTP status shows up in the user message, and no editor for the file appears.
        assertEquals(listOf("Не удалось скачать файл (HTTP 500)"), messages)
        assertTrue(shown().toString(), "Readme.md" !in shown())
    }

    @Test
    fun theSidebarsFavouritesListTheFavouriteItemsAndASelectedOneIsDeleted() {
        show()
        click("☰")
        waitFor { "Избранные" in shown() }
        click("Избранные")
        waitFor { "b.txt" in shown() }

        assertTrue(shown().toString(), "b.txt" in shown() && "a.txt" !in shown())
        // The favourites view comes from a REPORT whose body filters on favorite 1.
        waitForRequest("REPORT /remote.php/dav/files/alice/")
        // The selection's delete shows the progress bar until the favourites are in again.
        windowNodes().last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { n -> "b.txt" in texts(n) } }
            .config[SemanticsActions.OnLongClick].action!!()
        waitFor { "Выбрано: 1" in shown() }
        click("Удалить")
        waitForRequest("DELETE /remote.php/dav/files/alice/Docs/b.txt ")
        // Two REPORTs mean the favourites were fetched again after the delete; only after that
        // must the progress bar be gone.
        waitFor { requests.count { it.startsWith("REPORT ") } == 2 && progress().isEmpty() }
        assertEquals(emptyList<Any>(), progress())
    }

    /**
     * Nodes that carry progress range info, which is how progress bars appear in the semantics.
     */
    private fun progress() = windowNodes().filter { SemanticsProperties.ProgressBarRangeInfo in it.config }

    @Test
    fun aSettingTurnedOnIsSavedOnTheServer() {
        show()
        click("⚙")
        waitFor { "Показывать скрытые файлы" in shown() }
        click("Показывать скрытые файлы")

        // The setting's new value, 1, is the request body, so the logged line ends with it.
        waitForRequest("PUT /index.php/apps/files/api/v1/config/show_hidden 1")
    }

    @Test
    fun theTemplateFolderIsSetUpThenListed() {
        show()
        click("+")
        waitFor { "Папка шаблонов" in shown() }
        click("Папка шаблонов")
        waitFor { "Шаблоны" in shown() }

        // The POST to templates/path sets templates in the dispatcher, so the next root listing
        // includes the Шаблоны folder.
        assertTrue(waitForRequest("POST /ocs/v2.php/apps/files/api/v1/templates/path"), "Шаблоны" in shown())
    }

    @Test
    fun selectedFilesAreOfferedToTheShareSheet() {
        show()
        windowNodes().last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { n -> "a.txt" in texts(n) } }
            .config[SemanticsActions.OnLongClick].action!!()
        waitFor { "Выбрано: 1" in shown() }
        click("Поделиться")
        // The share intent is read from the application's shadow rather than the activity's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity() != null }

        val send = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Each file is shared as a URI whose last segment is its name.
        assertEquals(listOf("a.txt"), send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })
    }

    @Test
    fun theViewSwitchesBetweenListAndGrid() {
        showMain()
        // In the grid the first two items share a row; in the list each has its own.
        fun cell(name: String) = windowNodes().last { SemanticsActions.OnLongClick in it.config && allNodes(it).any { n -> name in texts(n) } }
        // Compares the top edges of the Docs and a.txt cells in root coordinates.
        fun sideBySide() = cell("Docs").boundsInRoot.top == cell("a.txt").boundsInRoot.top
        assertFalse(sideBySide())
        click("▦")
        waitFor { sideBySide() }
        assertTrue(sideBySide())
        click("☷")
        waitFor { !sideBySide() }
        assertFalse(sideBySide())
    }

    @Test
    fun aGridCellsMarkOpensTheItemMenuToo() {
        showMain()
        click("▦")
        // The ☷ button shows up once the grid is on screen.
        waitFor { "☷" in shown() }
        menu("a.txt", "Подробности")
        waitFor { "Алиса Смирнова" in shown() }
        assertTrue(shown().toString(), "Алиса Смирнова" in shown())
    }

    // A screen tall enough for the whole listing.
    @Config(qualifiers = "h1000dp")
    @Test
    fun aTappedArchiveIsOfferedWithItsArchiveType() {
        val activity = show()
        click("backup.tar.gz")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val view = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The listing gives this entry no content type, so the expected MIME type has to come from
        // the .gz ending.
        assertEquals("backup.tar.gz" to "application/gzip", view.data?.lastPathSegment to view.type)
    }

    @Test
    fun theDetailsShowOwnerDateAndSizeAndTheirStarTogglesBothWays() {
        showMain()
        menu("a.txt", "Подробности")
        waitFor { "Алиса Смирнова" in shown() }
        // The details line starts with the day of the modification date and ends with the size,
        // where 2048 bytes is shown as 2.0 КБ.
        assertTrue(shown().toString(), "Алиса Смирнова" in shown() && shown().any { it.startsWith("7 ") && it.endsWith(" / 2.0 КБ") })

        // The star is looked up by its content description on each call, so every tap uses the
        // current node.
        fun star() = windowNodes().last { SemanticsActions.OnClick in it.config && "Избранное" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        val listed = requests.count { it.startsWith("PROPFIND ") }
        star().config[SemanticsActions.OnClick].action!!()
        // The listing is asked for again once the mark is set.
        waitFor { requests.count { it.startsWith("PROPFIND ") } > listed }
        // Extra looper time lets the refreshed listing, now with favorite 1, settle before the
        // second tap clears the mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        star().config[SemanticsActions.OnClick].action!!()
        waitFor { requests.count { it.startsWith("PROPPATCH ") } == 2 }

        // The dispatcher set favourite after the first PROPPATCH, so the second request's body
        // must carry 0.
        val marks = requests.filter { it.startsWith("PROPPATCH /remote.php/dav/files/alice/a.txt ") }
        assertEquals(2, marks.size)
        assertTrue(marks[0], "<oc:favorite>1</oc:favorite>" in marks[0])
        assertTrue(marks[1], "<oc:favorite>0</oc:favorite>" in marks[1])
    }

    // A screen tall enough for the whole listing under the tab bar.
    @Config(qualifiers = "h1000dp")
    @Test
    fun aTappedOfficeDocumentOpensInTheOfficeEditor() {
        val activity = showMain()
        click("report.docx")
        val started = startedBy(activity)
        assertEquals(OfficeEditorActivity::class.java.name, started.component?.className)
        // The file id 7 comes from the oc:fileid property of report.docx in the root listing.
        assertEquals(server.url("/index.php/apps/richdocuments/index?fileId=7").toString(), started.getStringExtra("url"))
        assertEquals("report.docx" to "alice", started.getStringExtra("title") to started.getStringExtra("username"))
    }

    // A screen tall enough for the whole listing under the tab bar.
    @Config(qualifiers = "h1000dp")
    @Test
    fun aTappedPictureOpensInTheImageViewer() {
        val activity = showMain()
        click("photo.jpg")
        val started = startedBy(activity)
        assertEquals(ImageViewerActivity::class.java.name, started.component?.className)
        assertEquals("photo.jpg", started.getStringExtra("title"))
        // The viewer is given a local file path, and that file holds the GET reply body for
        // photo.jpg.
        assertEquals("jpeg", java.io.File(started.getStringExtra("path")!!).readText())
    }
}
