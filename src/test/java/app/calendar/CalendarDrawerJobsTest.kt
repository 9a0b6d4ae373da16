/*
 * Runs the calendar screen's drawer, settings, trash, phone sync, event details and editor flows
 * under Robolectric, each test against a MockWebServer answering through a function the test hands
 * to serve. showCalendar composes EventsScreen in a fresh ComponentActivity with the choreographer
 * paused, so time moves only when frames() advances the main looper. nodes() gathers the semantics
 * of every window after laying each compose root out, and tap, waitForText and waitUntil poll that
 * tree between real sleeps so server threads and background loads can finish. Assertions read the
 * requests the server got, CalendarViewModel's state, shared preferences or the texts on screen;
 * tearDown releases a held DELETE answer, disposes the composition and restores the choreographer.
 */
package app.calendar

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthSession
import app.background.EventEditorActionRef
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.allNodes
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The calendar screen's side jobs: the drawer's trash, settings and phone sync entries, and the event editor's
 * Talk meeting picker, each shown by EventsScreen with the callbacks it hands its sheet or dialog; and the place the
 * main screen gives the tab's body.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarDrawerJobsTest {
    /**
     * One server per test; serve starts it once its dispatcher is set.
     */
    private val server = MockWebServer()
    /**
     * The account's calendar home: a PROPFIND on this path lists the calendars, and the helpers
     * build every calendar and event href under it.
     */
    private val home = "/remote.php/dav/calendars/alice/"

    private val paused = ShadowChoreographer.isPaused()
    private var view: ComposeView? = null
    // A server that holds its answer to a request until the test lets it go (a deleted calendar's DELETE).
    private val deleteAnswer = CountDownLatch(1)

    // An open sheet keeps asking for frames on Compose's shared dispatcher: disposing the composition ends it.
    @After
    fun tearDown() {
        // Released first, so a dispatcher still waiting on the latch answers instead of waiting
        // out its 10 s while the server shuts down.
        deleteAnswer.countDown()
        view?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    /**
     * The trailing slash is trimmed; the tests build the preference keys from this same serverUrl.
     */
    private fun session() = AuthSession(server.url("/").toString().trimEnd('/'), "alice", "secret", null, false)

    private fun serve(answer: (RecordedRequest) -> MockResponse?) {
        server.dispatcher = object : Dispatcher() {
            // A request the answer function returns null for gets a 404, so each test only lists
            // the calls it cares about.
            override fun dispatch(request: RecordedRequest) = answer(request) ?: MockResponse().setResponseCode(404)
        }
        // Every test calls serve before showCalendar, so the dispatcher is in place before the
        // screen's first request.
        server.start()
    }

    /** The calendar tab's screen in [modifier], with its drawer open (toolbarRight) unless said, as the main page shows it. */
    private fun showCalendar(modifier: Modifier = Modifier, drawerOpen: Boolean = true): ComponentActivity {
        rearmCompose()
        // With the choreographer paused, frames are drawn only when frames() moves the looper's
        // clock.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        // drawerOpen decides whether the screen starts with its drawer shown; most tests need the
        // drawer's entries.
        view.setContent { EventsScreen(session(), modifier, "alice", 0, drawerOpen, {}, {}, {}) }
        // Lets the first composition and the loads it starts run before the test reads the tree.
        frames()
        return activity
    }

    /**
     * 200 ms of looper time in ten 20 ms steps, each running whatever has come due.
     */
    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    // The sheets are windows of their own beside the activity's; a layout pass first (the host draws no frame, so
    // nothing else lays out what a load changed), so a lazy list composes its rows.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> = testing.windowViews().mapNotNull { findComposeRoot(it) }
        .onEach { it.measureAndLayoutForTest() }.flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun waitForText(text: String) {
        // At most 100 rounds of 30 ms sleep plus 200 ms of looper time; it returns quietly when
        // time runs out, and the caller's next lookup then fails instead.
        for (i in 0 until 100) {
            if (nodes().any { text in texts(it) }) return
            Thread.sleep(30)
            frames()
        }
    }

    private fun tap(text: String) {
        waitForText(text)
        // last is used because a sheet's window comes after the activity's, so its nodes are
        // listed later; it throws when no clickable node holds the text.
        nodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> text in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()
        // Lets the click's effects run before the caller reads anything.
        frames()
    }

    /** The calendar screen's view model, as EventsScreen gets it in [activity]. */
    private fun viewModel(activity: ComponentActivity) = ViewModelProvider(activity, ViewModelFactory(activity))[CalendarViewModel::class.java]

    private fun waitUntil(done: () -> Boolean) {
        // The same polling as waitForText for any condition; it too ends without failing, so
        // callers assert after it.
        for (i in 0 until 100) {
            if (done()) break
            Thread.sleep(30)
            frames()
        }
    }

    /** The first request the server had with [method]. */
    private fun request(method: String) = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.method == method }

    /** A calendar collection of the account's home in a PROPFIND answer, holding [component]s. */
    private fun calendar(path: String, name: String, component: String = "VEVENT") =
        """<d:response><d:href>$home$path/</d:href><d:propstat><d:prop><d:displayname>$name</d:displayname><d:resourcetype><d:collection/></d:resourcetype><c:supported-calendar-component-set><c:comp name="$component"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>"""

    /** A CalDAV server's 207 answer holding [responses]. */
    private fun multistatus(vararg responses: String) = MockResponse().setResponseCode(207).setBody(
        """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">${responses.joinToString("")}</d:multistatus>""")

    /** Event e1 "Trip" of the Work calendar at [event], with Alice invited and no repetition or reminders. */
    private fun trip(event: String) = CalendarEvent(
        "e1", server.url(event).toString(), "7", "Trip", "", 0L, 0L, "Work", "", false, "", "", "", emptyList(), "", "",
        listOf(CalendarAttendeeItem("alice@example.com", "Alice", "NEEDS-ACTION")), "", "", emptyList(), emptyList(), AccountType.PELROTRA
    )

    /** The weekends box of the settings sheet, opened from the drawer, beside its label. */
    private fun weekendsBox(): SemanticsNode {
        // Opened from the drawer, so the screen must have been shown with its drawer open.
        tap("Параметры календаря")
        waitForText("Показывать выходные")
        val all = nodes()
        val label = all.indexOfFirst { "Показывать выходные" in texts(it) }
        // The first toggleable node at or after the label's index; the sheet's nodes are listed in
        // order, so that is the box beside the label.
        return all.drop(label).first { SemanticsProperties.ToggleableState in it.config }
    }

    /** The settings button beside [name] in the drawer's "Мои календари" opens that calendar's settings. */
    private fun openCalendarSettings(name: String) {
        waitForText(name)
        val drawer = nodes()
        // Relies on the first clickable node at or after the calendar's name being its settings
        // button.
        drawer.drop(drawer.indexOfFirst { name in texts(it) }).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        frames()
    }

    @Test
    fun theTrashListsDeletedEventsAndRestoresOne() {
        // A deleted all-day event with uid e1, as the trash listing carries it.
        val ics = "BEGIN:VCALENDAR\nBEGIN:VEVENT\nUID:e1\nSUMMARY:Trip\nDTSTART;VALUE=DATE:20260310\nEND:VEVENT\nEND:VCALENDAR"
        // Set when the restore MOVE arrives; from then on the trash listing comes back empty, as
        // after a real restore.
        var restored = false
        serve { request ->
            when ("${request.method} ${request.path}") {
                "PROPFIND ${home}trashbin/objects/" -> if (restored) multistatus() else multistatus(
                    """<d:response><d:href>${home}trashbin/objects/e1-1.ics</d:href><d:propstat><d:prop><d:getetag>"3"</d:getetag><c:calendar-data>$ics</c:calendar-data></d:prop></d:propstat></d:response>""")
                "MOVE ${home}trashbin/objects/e1-1.ics" -> MockResponse().setResponseCode(201).also { restored = true }
                else -> null
            }
        }
        showCalendar()
        tap("Корзина")
        waitForText("Trip")
        assertTrue(nodes().any { "Trip" in texts(it) })
        tap("Восстановить")

        val move = request("MOVE")
        // The restore is a WebDAV MOVE whose Destination header sends the same file name into the
        // trash's restore collection as a full URL.
        assertEquals(server.url("${home}trashbin/restore/e1-1.ics").toString(), move.getHeader("Destination"))
        // The open trash no longer lists the restored event.
        waitForText("Корзина пуста")
        assertFalse(nodes().any { "Trip" in texts(it) })
    }

    /** The phone's calendar provider: one calendar holding one event tomorrow at 10:00 for an hour. */
    class PhoneCalendars : ContentProvider() {
        /**
         * Only query gives data; insert returns no URI, update reports one row and delete none.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection ?: emptyArray()).apply {
                // Chosen by the URI's first path segment; any other table gets an empty cursor.
                when (uri.pathSegments.first()) {
                    "calendars" -> addRow(arrayOf<Any>(7L, "Телефон", "local"))
                    "instances" -> {
                        // Tomorrow at 10:00 in the device's zone as epoch millis; the end is
                        // 3,600,000 ms, one hour, later.
                        val begin = java.time.LocalDate.now().plusDays(1).atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                        addRow(arrayOf<Any>(5L, 7L, "Dentist", "", begin, begin + 3_600_000L, 0, begin))
                    }
                }
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    /** The drawer's phone sync: the dialog lists the phone's calendars, one is picked, and "sync now" puts its event on the server. */
    @Test
    fun thePhoneSyncDialogPutsThePickedPhoneCalendarsEventOnTheServer() {
        // A blocking queue shared between the server's thread, which adds the PUTs, and the test's
        // thread, which reads them.
        val puts = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()
        serve { request ->
            when {
                // Only the personal calendar is offered, and its REPORT is empty, so the server
                // holds no events yet.
                request.method == "PROPFIND" && request.path == home -> multistatus(
                    """<d:response><d:href>${home}personal/</d:href><d:propstat><d:prop><d:displayname>Personal</d:displayname><d:resourcetype><d:collection/><c:calendar/></d:resourcetype><c:supported-calendar-component-set><c:comp name="VEVENT"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>""")
                request.method == "REPORT" -> multistatus()
                // Each PUT is answered 201 Created and recorded.
                request.method == "PUT" -> MockResponse().setResponseCode(201).also { puts += request }
                else -> null
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // Granted so the app's permission checks for reading and writing the phone's calendar
        // pass.
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        // Registers the fake provider under the calendar authority, so the app's calendar queries
        // reach it.
        Robolectric.buildContentProvider(PhoneCalendars::class.java).create("com.android.calendar")
        val viewModel = viewModel(showCalendar())

        // The drawer's entry opens the sync dialog.
        tap("Синхронизация с телефоном")
        waitForText("Синхронизировать сейчас")
        assertTrue(nodes().any { "Синхронизировать сейчас" in texts(it) })
        tap("Телефон")
        // Picking the phone calendar by its name must store id 7, the id in the fake calendars
        // row.
        assertEquals(7L, viewModel.uiState.value.selectedDeviceCalendarId)
        tap("Синхронизировать сейчас")
        // The expected message carries 1, matching the single phone event.
        waitUntil { viewModel.uiState.value.snackMessage?.startsWith("Синхронизация завершена") == true }
        // The state's error is the assertion's message, so a failed sync shows its reason.
        assertEquals(viewModel.uiState.value.error, "Синхронизация завершена (1)", viewModel.uiState.value.snackMessage)
        // The summary shows on the screen once the events' reload ends (the message effect clears it after 2.5 s of the
        // test clock: one frame a step, real time for the reload).
        for (i in 0 until 100) {
            if (nodes().any { "Синхронизация завершена (1)" in texts(it) }) break
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(nodes().any { "Синхронизация завершена (1)" in texts(it) })
        // single fails if the sync sent no PUT or more than one.
        val put = puts.single()
        // The event must go into the server's personal calendar, with the phone event's title.
        assertTrue(put.path!!, put.path!!.startsWith("${home}personal/"))
        assertTrue("SUMMARY:Dentist" in put.body.readUtf8())
    }

    /**
     * The calendar tab lays its body out in the place the main screen gives it (PageStateContent's modifier, with the
     * scaffold's bar padding): the modifier reaches the list's pull-to-refresh box (ComposeSwitchLambda kind 3).
     */
    @Test
    fun theCalendarBodyTakesTheModifierItIsGiven() {
        // Every call gets a 404; only the layout matters here.
        serve { null }
        showCalendar(Modifier.testTag("calendar-tab"), drawerOpen = false)

        // Only the activity's own compose root is searched, the drawer being closed.
        val root = findComposeRoot(view!!)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(allNodes(root).any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "calendar-tab" })
    }

    @Test
    fun theSettingsSheetSavesAChangeForTheAccount() {
        serve { null }
        showCalendar()
        // The box starts ticked, so one click turns weekends off.
        weekendsBox().config[SemanticsActions.OnClick].action!!()
        frames()

        // Per account: the server URL and the user joined by |, after setting_ and before the
        // setting's name.
        val key = "setting_${session().serverUrl}|alice_showWeekends"
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("f7_calendar_prefs", 0)
        // The read's default is true, so the test passes only if false was written.
        assertFalse(prefs.getBoolean(key, true))
    }

    @Test
    fun theSettingsSheetShowsTheAccountsStoredSettings() {
        serve { null }
        // Stored before the screen starts, so the sheet must read it when it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("f7_calendar_prefs", 0).edit()
            .putBoolean("setting_${session().serverUrl}|alice_showWeekends", false).commit()
        showCalendar()
        // Off matches the false stored above.
        assertEquals(ToggleableState.Off, weekendsBox().config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun theDrawerShowsTheCalendarsAsTheAccountLeftThem() {
        serve { request ->
            if (request.method == "PROPFIND" && request.path == home) multistatus(calendar("personal", "Personal"), calendar("work", "Work"))
            else null
        }
        // Work was hidden in the drawer before: only Personal is in the stored visible set.
        RuntimeEnvironment.getApplication().getSharedPreferences("f7_calendar_prefs", 0).edit()
            .putStringSet("visible_cals::${session().serverUrl}|alice", setOf(server.url("${home}personal/").toString())).commit()
        showCalendar()
        waitForText("Work")
        // A calendar's row is the last clickable holding its name; it counts as ticked when any
        // node inside shows the check mark.
        fun ticked(name: String) = allNodes(nodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> name in texts(n) } })
            .any { "✓" in texts(it) }
        assertTrue(ticked("Personal"))
        assertFalse(ticked("Work"))
    }

    @Test
    fun theUnscheduledTasksEntryListsTheTasksWithoutADueDate() {
        // A task with neither a due date nor a start date.
        val todo = "BEGIN:VCALENDAR\nBEGIN:VTODO\nUID:t1\nSUMMARY:Buy milk\nEND:VTODO\nEND:VCALENDAR"
        serve { request ->
            val body = request.body.readUtf8()
            when {
                request.method == "PROPFIND" && request.path == home -> multistatus(calendar("tasks", "Tasks", "VTODO"))
                // Only a REPORT whose query names VTODO gets the task, so an event query isn't
                // answered with it.
                request.method == "REPORT" && "VTODO" in body -> multistatus(
                    """<d:response><d:href>${home}tasks/t1.ics</d:href><d:propstat><d:prop><d:getetag>"1"</d:getetag><c:calendar-data>$todo</c:calendar-data></d:prop></d:propstat></d:response>""")
                else -> null
            }
        }
        showCalendar()
        tap("Незапланированные задачи")
        waitForText("Buy milk")
        assertTrue(nodes().any { "Buy milk" in texts(it) })
    }

    @Test
    fun theTalkPickerListsTheRoomsAndAttachesThePickedOne() {
        serve { request ->
            if (request.path!!.startsWith("/ocs/v2.php/apps/spreed/api/v4/room?")) {
                MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
            } else null
        }
        val viewModel = viewModel(showCalendar())
        // The event editor's Talk button, then the picker's row for the room.
        EventEditorActionRef(viewModel, 20).invoke()
        tap("Team")

        val draft = viewModel.uiState.value.eventDraft
        // The picked room's link is this server's URL plus /call/ and the room's token.
        val call = server.url("/call/tok1").toString()
        assertEquals(call, draft.talkRoomUrl)
        assertEquals(call, draft.location)
        // The picker's title is gone, so it closed after the pick.
        assertFalse(nodes().any { "Выберите беседу" in texts(it) })
    }

    @Test
    fun theScreenOpensInTheViewModeTheAccountLeft() {
        serve { null }
        RuntimeEnvironment.getApplication().getSharedPreferences("f7_calendar_prefs", 0).edit()
            .putString("view_mode::${session().serverUrl}|alice", "WEEK").commit()
        val viewModel = viewModel(showCalendar())
        // WEEK, stored before start, must be the state's view mode.
        assertEquals(ViewMode.WEEK, viewModel.uiState.value.viewMode)
    }

    /** The list view ("Список", the view mode the account left) shows a row for each upcoming event. */
    @Test
    fun theListViewShowsTheUpcomingEvents() {
        // Tomorrow as yyyyMMdd, the form a DATE value of DTSTART takes.
        val day = java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        // Each event's uid is also its title, so the three names are what the list must show.
        fun event(uid: String) = """<d:response><d:href>${home}personal/$uid.ics</d:href><d:propstat><d:prop><d:getetag>"1"</d:getetag><c:calendar-data>BEGIN:VCALENDAR
BEGIN:VEVENT
UID:$uid
SUMMARY:$uid
DTSTART;VALUE=DATE:$day
END:VEVENT
END:VCALENDAR</c:calendar-data></d:prop></d:propstat></d:response>"""
        serve { request ->
            when (request.method) {
                "PROPFIND" -> if (request.path == home) multistatus(calendar("personal", "Personal")) else null
                "REPORT" -> multistatus(event("Trip"), event("Lunch"), event("Review"))
                else -> null
            }
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("f7_calendar_prefs", 0).edit()
            .putString("view_mode::${session().serverUrl}|alice", "LIST").commit()
        showCalendar(drawerOpen = false)
        // Waits for the last of the three names, then checks all three are shown.
        waitUntil { nodes().any { "Review" in texts(it) } }
        assertTrue(listOf("Trip", "Lunch", "Review").all { name -> nodes().any { name in texts(it) } })
    }

    @Test
    fun aNewEventStartsInTheCalendarTheLastNewEventWasSavedIn() {
        serve { request ->
            when {
                request.method == "PROPFIND" && request.path == home -> multistatus(calendar("personal", "Personal"), calendar("work", "Work"))
                request.method == "PUT" -> MockResponse().setResponseCode(201)
                else -> null
            }
        }
        val viewModel = viewModel(showCalendar())
        // The Work calendar's full URL, the form calendarHref takes.
        val work = server.url("${home}work/").toString()
        // The add button's editor, the Work calendar picked, then the editor's save.
        ResponseOrDefaultAction(viewModel, 0).invoke()
        // Fills the draft on the view model directly, as the editor's fields would.
        viewModel.updateDraft { it.copy(title = "Review", allDay = true, calendarHref = work) }
        EventEditorActionRef(viewModel, 18).invoke()
        // The save is done once this message is in the state.
        waitUntil { viewModel.uiState.value.snackMessage == "Событие сохранено" }
        ResponseOrDefaultAction(viewModel, 0).invoke()
        // The second new event must start in the Work calendar, where the first was saved.
        assertEquals(work, viewModel.uiState.value.eventDraft.calendarHref)
    }

    @Test
    fun aNewCalendarIsCreatedAndItsFormCloses() {
        // Only MKCALENDAR is answered, with 201 Created.
        serve { request -> if (request.method == "MKCALENDAR") MockResponse().setResponseCode(201) else null }
        val viewModel = viewModel(showCalendar())
        // The drawer's add button beside "Мои календари", then the form's name and its confirm button.
        nodes().last { node ->
            SemanticsActions.OnClick in node.config &&
                allNodes(node).any { "Добавить" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        }.config[SemanticsActions.OnClick].action!!()
        frames()
        waitForText("Новый календарь")
        assertTrue(nodes().any { "Добавить календарь" in texts(it) })
        // The first text field in the tree is the form's name field.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Team"))
        frames()
        tap("Создать")

        val create = request("MKCALENDAR")
        // The new calendar's name is sent as its displayname.
        assertTrue(create.body.readUtf8().contains("<d:displayname>Team</d:displayname>"))
        // The form's open flag must drop once creation ends.
        waitUntil { !viewModel.uiState.value.createBookOpen }
        assertFalse(viewModel.uiState.value.createBookOpen)
    }

    @Test
    fun theDetailsSheetsMaybeAnswersTentativelyAndDeclineDeclines() {
        // The same path trip puts the event at, so the GET fetches this event's data.
        val event = "/remote.php/dav/calendars/alice/work/e1.ics"
        serve { request ->
            when (request.method) {
                "GET" -> if (request.path == event) MockResponse().setBody(
                    "BEGIN:VCALENDAR\r\nBEGIN:VEVENT\r\nUID:e1\r\nATTENDEE;PARTSTAT=NEEDS-ACTION:mailto:alice@example.com\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"
                ) else null
                "PUT" -> MockResponse().setResponseCode(204)
                else -> null
            }
        }
        val viewModel = viewModel(showCalendar())
        // Selects the event afresh, taps the reply and returns the body of the next PUT; request
        // takes it off the queue, so the second call gets the second PUT.
        fun answer(label: String): String {
            viewModel.selectEvent(trip(event))
            frames()
            tap(label)
            return request("PUT").body.readUtf8()
        }
        // The attendee's PARTSTAT is rewritten to the reply's status within the same line.
        assertTrue(answer("Может быть").contains("PARTSTAT=TENTATIVE:mailto:alice@example.com"))
        assertTrue(answer("Отклонить").contains("PARTSTAT=DECLINED:mailto:alice@example.com"))
    }

    @Test
    fun theDetailsSheetShowsTheEventsDetails() {
        serve { null }
        val viewModel = viewModel(showCalendar(drawerOpen = false))
        // All day, with a description, a location and one accepted attendee, all of which the
        // sheet must show.
        viewModel.selectEvent(CalendarEvent(
            "e1", server.url("${home}work/e1.ics").toString(), "7", "Trip", "", 0L, 0L, "Work", "", true, "Pack the bags", "Airport",
            "", emptyList(), "", "", listOf(CalendarAttendeeItem("anna@example.com", "Anna", "ACCEPTED")), "", "", emptyList(), emptyList(),
            AccountType.PELROTRA
        ))
        waitForText("Airport")
        val shown = nodes().flatMap { texts(it) }
        // The attendee line joins name and status with a middle dot.
        assertTrue(shown.toString(), listOf("Весь день", "Work", "Airport", "Pack the bags", "Anna · ACCEPTED").all { it in shown })
    }

    @Test
    fun theDetailsSheetsDeleteDeletesTheEvent() {
        val event = "/remote.php/dav/calendars/alice/work/e1.ics"
        serve { request ->
            when (request.method) {
                "DELETE" -> MockResponse().setResponseCode(204)
                // The delete first lists the calendars (the job's client comes with them).
                "PROPFIND" -> if (request.path == home) multistatus(
                    """<d:response><d:href>${home}work/</d:href><d:propstat><d:prop><d:displayname>Work</d:displayname><d:resourcetype><d:collection/><c:calendar/></d:resourcetype></d:prop></d:propstat></d:response>""") else null
                else -> null
            }
        }
        val viewModel = viewModel(showCalendar())
        viewModel.selectEvent(trip(event))
        frames()
        tap("Удалить")
        // The DELETE targets the event's own path.
        assertEquals(event, request("DELETE").path)
    }

    @Test
    fun theDetailsSheetsEditOpensTheEditorOnTheEventsOwnFields() {
        serve { null }
        val viewModel = viewModel(showCalendar())
        val anna = CalendarAttendeeItem("anna@example.com", "Anna", "NEEDS-ACTION")
        // A weekly rule, the travel category and a 30-minute display reminder, none of which the
        // editor shows.
        viewModel.selectEvent(CalendarEvent(
            "e1", server.url("${home}work/e1.ics").toString(), "7", "Trip", "", 0L, 3_600_000L, "Work", "", false, "", "", "FREQ=WEEKLY",
            listOf("travel"), "", "", listOf(anna), "", "", listOf(CalendarReminderItem(30, "DISPLAY")), emptyList(), AccountType.PELROTRA
        ))
        frames()
        tap("Изменить")
        // The draft keeps what the editor does not show on its own: attendees, repetition, categories, reminders.
        val draft = viewModel.uiState.value.eventDraft
        // Checks at once the attendees, the repetition mapped from FREQ=WEEKLY, the categories as
        // text and the reminders as minutes.
        assertEquals(listOf(listOf(anna), RepeatOption.WEEKLY, "travel", listOf(30)), listOf(draft.attendees, draft.repeat, draft.categories, draft.reminders))
    }

    @Test
    fun aCalendarsSettingsButtonRenamesIt() {
        serve { request ->
            when (request.method) {
                "PROPFIND" -> if (request.path == home) multistatus(calendar("work", "Work")) else null
                "PROPPATCH" -> MockResponse().setResponseCode(207)
                else -> null
            }
        }
        val viewModel = viewModel(showCalendar())
        openCalendarSettings("Work")
        // Waits for a text of the settings dialog, so it is open.
        waitForText("Поделиться")
        val dialog = nodes()
        // The first text field after the last node with the name label is the dialog's name field,
        // not anything in the drawer.
        dialog.drop(dialog.indexOfLast { "Название" in texts(it) }).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Office"))
        frames()
        tap("Сохранить")

        val rename = request("PROPPATCH")
        // The rename PROPPATCH goes to the calendar's collection path.
        assertEquals("${home}work/", rename.path)
        assertTrue(rename.body.readUtf8().contains("<d:displayname>Office</d:displayname>"))
        waitUntil { !viewModel.uiState.value.editCalendarOpen }
        // The dialog's open flag drops once the rename ends.
        assertFalse(viewModel.uiState.value.editCalendarOpen)
    }

    @Test
    fun aCalendarsSettingsListItsSharesAndOneIsRemoved() {
        // The Work collection's path; its own PROPFIND answers with the share list.
        val work = "${home}work/"
        serve { request ->
            when ("${request.method} ${request.path}") {
                "PROPFIND $home" -> multistatus(calendar("work", "Work"))
                "PROPFIND $work" -> MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:cs="http://calendarserver.org/ns/"><d:response><d:href>$work</d:href><d:propstat><d:prop><cs:invite><cs:user><d:href>principal:principals/users/bob</d:href><cs:common-name>Bob</cs:common-name><cs:access><cs:read/></cs:access></cs:user></cs:invite></d:prop></d:propstat></d:response></d:multistatus>""")
                "POST $work" -> MockResponse().setResponseCode(200)
                else -> null
            }
        }
        showCalendar()
        openCalendarSettings("Work")
        // The calendar's shares are listed; the button beside Bob's takes his share away.
        waitForText("Bob (чтение)")
        val dialog = nodes()
        // The first clickable after the last node with the share's text is its remove button.
        dialog.drop(dialog.indexOfLast { "Bob (чтение)" in texts(it) }).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        frames()

        val remove = request("POST")
        // Removing posts a remove element naming the share's principal.
        assertTrue(remove.body.readUtf8().contains("<cs:remove><d:href>principal:principals/users/bob</d:href></cs:remove>"))
    }

    /** A calendar deleted from its settings dialog (the drawer's settings button): busy while it goes, then the dialog closes. */
    @Test
    fun aDeletedCalendarsDialogIsBusyThenCloses() {
        // Set after the DELETE is answered, so later listings show no calendars.
        var deleted = false
        serve { request ->
            when ("${request.method} ${request.path}") {
                "PROPFIND $home" -> if (deleted) multistatus() else multistatus(calendar("work", "Work"))
                "DELETE ${home}work/" -> {
                    // Holds the answer until the test counts the latch down, at most 10 s, keeping
                    // the dialog busy meanwhile.
                    deleteAnswer.await(10, TimeUnit.SECONDS)
                    deleted = true
                    MockResponse().setResponseCode(204)
                }
                else -> null
            }
        }
        val viewModel = viewModel(showCalendar())
        openCalendarSettings("Work")
        // The dialog's delete button, then the confirming one.
        tap("Удалить календарь")
        tap("Удалить")

        // The busy text must show while the DELETE waits.
        waitUntil { nodes().any { "Удаление…" in texts(it) } }
        assertTrue(nodes().any { "Удаление…" in texts(it) })
        // Lets the server answer the DELETE.
        deleteAnswer.countDown()
        // Waits for both the state's flag and the dialog's title to go.
        waitUntil { !viewModel.uiState.value.editCalendarOpen && nodes().none { "Настройки календаря" in texts(it) } }
        assertFalse(viewModel.uiState.value.editCalendarOpen)
        // The busy flag must be cleared too once the dialog closes.
        assertFalse(viewModel.uiState.value.editCalendarBusy)
        assertFalse(nodes().any { "Настройки календаря" in texts(it) })
    }
}
