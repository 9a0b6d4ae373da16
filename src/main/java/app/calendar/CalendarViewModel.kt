/*
 * Holds the calendar screen's state in one CalendarUiState value, which methods update by writing
 * back a copy of the current value. Server, search and phone-calendar work runs on IO coroutines
 * in viewModelScope, and each result or error text is written back into that state. Most actions
 * read the account set by selectAccount and return early while it is null. Navigation methods
 * change the shown period first and then reload events through refreshEvents or launchSync.
 * Per-account settings live in three CalendarSyncPrefs instances, under keys built from the server
 * URL and user name with the prefixes visible_cals::, device_cal:: and view_mode::.
 */
package app.calendar

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.CalDavClient
import app.account.LoginAndSyncCoroutine
import app.auth.AuthSession
import app.devicesync.PhoneCalendarSyncRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import sm.x0_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class CalendarViewModel(context: Context) : androidx.lifecycle.n1_2() {

    val appContext: Context = context.applicationContext
    @JvmField
    val repository = CalDavClient
    /**
     * Three CalendarSyncPrefs instances over the application context, told apart by their second
     * argument. Calendar visibility (through prefs) and the view mode are written through
     * viewModePrefs, and the phone calendar id through syncPrefs.
     */
    val accountSource = CalendarSyncPrefs(appContext, 2)
    val syncPrefs = CalendarSyncPrefs(appContext, 1)
    val viewModePrefs = CalendarSyncPrefs(appContext, 0)
    /**
     * Combines the server client with two of the prefs instances; events are loaded, searched and
     * renamed through it.
     */
    internal val syncRepository = PhoneCalendarSyncRepository(repository, accountSource, syncPrefs)
    /**
     * Starts in month view with today selected and today's month and year visible; the lists
     * inside stay empty until an account loads.
     */
    internal val _uiState = x0_2(
        CalendarUiState(
            viewMode = CalendarViewMode.MONTH,
            editorMode = EditorMode.CREATE,
            visibleMonth = YearMonth.now(),
            visibleYear = LocalDate.now().year,
            selectedDay = LocalDate.now(),
            eventDraft = CalendarEventDraft(),
            createBookDraft = CalendarCreateBookDraft(),
            userSettings = CalendarUserSettings("automatic", true, false, 15, true, true)
        )
    )
    @JvmField
    val uiState: x0_2<CalendarUiState> = _uiState
    /**
     * The only job kept, so that launchSync can cancel the previous period load and onCleared can
     * cancel the last one.
     */
    private var syncJob: Job? = null
    @JvmField
    var selectedAccount: AuthSession? = null
    /**
     * Empty means no choice has been made yet: refreshCalendars then fills it with every loaded
     * calendar's href.
     */
    var selectedCalendarIds: Set<String> = emptySet()
    // The names the screen's callbacks use for the account, the visible calendars and the prefs file.
    val account: AuthSession? get() = selectedAccount
    val selectedEntity: AuthSession? get() = selectedAccount
    val authSession: AuthSession? get() = selectedAccount
    var visibleCalendarIds: Set<String>
        get() = selectedCalendarIds
        set(value) { selectedCalendarIds = value }
    val prefs: CalendarSyncPrefs get() = viewModePrefs
    // Bumped on each calendar created; setting it closes the new-calendar form.
    var navigateHomeNonce = 0
        set(value) { field = value; closeCreateBook() }

    companion object {
        @JvmStatic
        fun selectItem(viewModel: CalendarViewModel, item: CalendarEvent) = viewModel.selectEvent(item)

        /** Reloads the events on the caller's thread (FolderLoader's IO coroutine) before it looks again. */
        @JvmStatic
        fun refresh(viewModel: CalendarViewModel, session: AuthSession) {
            // Runs synchronously on the caller's thread with no catch, so a load failure reaches
            // the caller instead of the error field.
            val events = viewModel.syncRepository.loadEvents(session, showProgress = false)
            viewModel._uiState.value = viewModel._uiState.value.copy(events = events)
        }

        @JvmField
        val RU_LOCALE = Locale.forLanguageTag("ru")
        private val MONTH_FORMATTER = DateTimeFormatter.ofPattern("LLLL yyyy", RU_LOCALE)
        val locale: Locale get() = RU_LOCALE

        /**
         * A time of zero or less gives null. Any other value is shown in the device's zone with
         * the pattern dd.MM.yyyy HH:mm.
         */
        internal fun formatSyncTime(syncTime: Long): String? {
            if (syncTime <= 0) return null
            val zdt = Instant.ofEpochMilli(syncTime).atZone(ZoneId.systemDefault())
            return "Синхр.: ${zdt.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))}"
        }

        @JvmStatic
        fun launchSync(viewModel: CalendarViewModel, account: AuthSession) = viewModel.launchSync(account)

        @JvmStatic
        fun refreshEvents(viewModel: CalendarViewModel, account: AuthSession) = viewModel.refreshEvents(account)

        /**
         * Accepts only H:MM in 24-hour form. " 9:05 " trims to parts 9 and 05 and gives 09:05 on
         * day. "24:00" fails the range check, "9:05:00" has three parts and "9h" has one, and all
         * three give null.
         */
        fun combineDateTime(day: LocalDate, value: String): java.time.LocalDateTime? {
            val parts = value.trim().split(':')
            if (parts.size != 2) return null
            val hour = parts[0].toIntOrNull() ?: return null
            val minute = parts[1].toIntOrNull() ?: return null
            if (hour !in 0..23 || minute !in 0..59) return null
            return day.atTime(hour, minute)
        }
    }

    fun refreshEvents(account: AuthSession) {
        // Each call starts its own coroutine outside syncJob, so launchSync's cancel does not stop
        // it.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val events = syncRepository.loadEvents(account, showProgress = true)
                _uiState.value = _uiState.value.copy(events = events)
            } catch (e: Throwable) {
                // On failure only the error text changes, and the events already shown stay.
                _uiState.value = _uiState.value.copy(error = e.toUserMessage())
            }
        }
    }

    // Moves the calendar to the event's start day and focuses the event.
    private fun focusEvent(event: CalendarEvent) {
        // The start instant is read in the device's zone, so an event near midnight lands on the
        // local day.
        val date = Instant.ofEpochMilli(event.startEpochMilli).atZone(ZoneId.systemDefault()).toLocalDate()
        _uiState.value = _uiState.value.copy(
            visibleMonth = YearMonth.from(date),
            selectedDay = date,
            eventDetail = event,
            focusedEventUid = event.uid
        )
    }

    /**
     * Reloads the events of the shown period in the background; a newer sync replaces a running one.
     * Not forced: its callers set their message around it (copied, imported, restored, synced), which a
     * forced load would clear.
     */
    fun launchSync(account: AuthSession) {
        // Cancelling before relaunching lets a fast run of period changes end with the newest
        // period's load.
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            LoginAndSyncCoroutine().loadEvents(this@CalendarViewModel, false, account)
        }
    }

    fun selectAccount(account: AuthSession) {
        viewModelScope.launch(Dispatchers.IO) {
            // The account is set inside the IO coroutine, just before restoreSync reads the stored
            // sync choice for it.
            selectedAccount = account
            restoreSync(account)
        }
    }

    fun selectDay(day: LocalDate) {
        val state = _uiState.value
        _uiState.value = state.copy(
            selectedDay = day,
            visibleMonth = YearMonth.from(day),
            visibleYear = day.year
        )
        // Read back after the write so it can be compared with the old state. In month view,
        // picking another day of the same month does not refetch, while a day in the next month
        // does.
        val nextState = _uiState.value
        // Month and year views show whole ranges, so they refetch only when the visible month
        // changes; the other view modes refetch whenever the day changes.
        if ((nextState.viewMode != CalendarViewMode.MONTH && nextState.viewMode != CalendarViewMode.YEAR) ||
            nextState.visibleMonth != state.visibleMonth) {
            val account = selectedAccount
            if (account != null) {
                refreshEvents(account)
            }
        }
    }

    @JvmOverloads
    fun refreshCalendars(session: AuthSession? = selectedAccount) {
        if (session == null) {
            return
        }
        // Set before the launch; both the success and the failure branch clear it.
        _uiState.value = _uiState.value.copy(loading = true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val loaded = repository.loadCalendars(session).calendars
                // On a later load the user's existing choice is kept, even if some of its hrefs
                // are no longer among the loaded calendars.
                selectedCalendarIds = selectedCalendarIds.ifEmpty { loaded.map { it.href }.toSet() }
                val summary = loaded.map { CalendarBookItem(it.href, it.displayName, it.href in selectedCalendarIds, color = it.color) }
                _uiState.value = _uiState.value.copy(
                    calendars = summary,
                    loading = false
                )
                // Events load after the calendar list is written, so the visibility filter in
                // getVisibleEvents sees the new calendars.
                refreshEvents(session)
            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(
                    loading = false,
                    error = e.toUserMessage()
                )
            }
        }
    }

    fun updateSearchQuery(value: String) {
        val account = selectedAccount ?: return
        // The query and busy flag are shown at once. Each call then starts its own search, which
        // writes searchResults when done.
        _uiState.value = _uiState.value.copy(isSearching = true, searchQuery = value)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val results = syncRepository.searchEvents(account, value)
                _uiState.value = _uiState.value.copy(isSearching = false, searchResults = results)
            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(isSearching = false, error = e.toUserMessage())
            }
        }
    }

    fun syncWithDevice() {
        val session = selectedAccount ?: return
        // The state field holds the chosen phone calendar's id. Zero or less means none is chosen,
        // which shows a prompt instead of syncing.
        val syncTime = _uiState.value.selectedDeviceCalendarId
        if (syncTime <= 0L) {
            _uiState.value = _uiState.value.copy(
                snackMessage = "Выберите календарь телефона"
            )
            return
        }
        // forceImport is true, so startLoad runs the two-way sync with that calendar.
        startLoad(session, syncTime, true)
    }

    /** Sync now: prompts for a phone calendar when none is chosen, else reloads from it. */
    fun promptOrReload() = syncWithDevice()

    fun findEvent(uid: String): CalendarEvent? {
        if (uid.isBlank()) return null
        // The first visible event in list order wins, matching when either uid contains the other,
        // case-sensitively. A query "abc" finds an event whose uid is "abc-1", and so does a query
        // "abc-1-x".
        return getVisibleEvents().firstOrNull { it.uid == uid || it.uid.contains(uid, false) || uid.contains(it.uid, false) }
    }

    fun updateDraft(transform: (CalendarEventDraft) -> Any?) {
        val state = _uiState.value
        // The cast needs transform to return a CalendarEventDraft; anything else throws
        // ClassCastException here, before the state is touched.
        val updated = transform(state.eventDraft) as CalendarEventDraft
        _uiState.value = _uiState.value.copy(eventDraft = updated)
    }

    fun applyStateChange(transform: (CalendarEventDraft) -> Any?) = updateDraft(transform)

    fun sendEvent(transform: (CalendarEventDraft) -> Any?) = updateDraft(transform)

    /** The events the screen lists: those of the visible calendars. */
    fun events(): List<CalendarEvent> = getVisibleEvents()

    /** Deletes the event shown in the details sheet. */
    fun deleteSelectedEvent() {
        val session = selectedAccount ?: return
        val event = _uiState.value.eventDetail ?: return
        viewModelScope.launch(Dispatchers.IO) { EventActionJob(this@CalendarViewModel, session, event, 0).run() }
    }

    /** The loaded event titled name (case ignored), or null (FolderLoader kind 0). */
    fun findByName(name: String): CalendarEvent? = _uiState.value.events.firstOrNull { it.summary.trim().equals(name, ignoreCase = true) }

    fun selectEvent(event: CalendarEvent) {
        _uiState.value = _uiState.value.copy(
            eventDetail = event,
            focusedEventUid = event.uid
        )
    }

    fun clearPendingEvent() {
        // Clears the focus as well, whereas closeEventDetail leaves focusedEventUid set.
        _uiState.value = _uiState.value.copy(eventDetail = null, focusedEventUid = null)
    }

    /** One period back: a month, day, week, year, or 14 days in the list. */
    fun previousPeriod() = stepPeriod(-1)

    /** One period forward. */
    fun nextPeriod() = stepPeriod(1)

    /** Moves the shown period by [step] (-1 back, 1 forward). */
    private fun stepPeriod(step: Long) {
        val flow = uiState
        // Without an account nothing moves, not even the shown period.
        val account = selectedAccount ?: return
        val s = flow.value
        val mode = s.viewMode
        val month = s.visibleMonth
        val day = s.selectedDay
        // Day and week modes move selectedDay and let visibleMonth follow it. List mode moves 14
        // days, so day 30 of a 31-day month becomes day 13 of the next month. Year mode changes
        // only visibleYear. After the new state is written, launchSync reloads it.
        val next = when (mode) {
            // Moving by a month always selects day 1 of the new month, so month M becomes
            // M±1 with its first day selected.
            CalendarViewMode.MONTH -> s.copy(
                visibleMonth = month.plusMonths(step),
                selectedDay = month.plusMonths(step).atDay(1),
            )
            CalendarViewMode.DAY -> s.copy(
                selectedDay = day.plusDays(step),
                visibleMonth = YearMonth.from(day.plusDays(step)),
            )
            CalendarViewMode.WEEK -> s.copy(
                selectedDay = day.plusWeeks(step),
                visibleMonth = YearMonth.from(day.plusWeeks(step)),
            )
            CalendarViewMode.YEAR -> s.copy(visibleYear = s.visibleYear + step.toInt())
            CalendarViewMode.LIST -> s.copy(
                selectedDay = day.plusDays(14 * step),
                visibleMonth = YearMonth.from(day.plusDays(14 * step)),
            )
        }
        flow.value = next
        launchSync(account)
    }

    /** Back to today. */
    fun goToToday() {
        val account = selectedAccount ?: return
        // Today is taken in the device's default zone.
        val today = LocalDate.now()
        val flow = uiState
        val s = flow.value
        flow.value = s.copy(
            visibleMonth = YearMonth.from(today),
            visibleYear = today.year,
            selectedDay = today,
        )
        launchSync(account)
    }

    /** The events shown for a day. */
    fun eventsForDay(day: LocalDate): List<CalendarEvent> = getEventsForDay(day)

    fun openEventDetail(event: CalendarEvent) = selectEvent(event)

    fun openDatePicker() {
        _uiState.value = _uiState.value.copy(datePickerOpen = true)
    }

    /** The screen's message effect: the message stays 2.5 s (LoadThreadsCoroutine.load), then goes. */
    suspend fun clearMessage() = LoadThreadsCoroutine(this).load()

    /** A month picked in the year view opens that month. */
    fun selectYearMonth(month: YearMonth) {
        _uiState.value = _uiState.value.copy(visibleMonth = month, visibleYear = month.year, selectedDay = month.atDay(1))
        // setViewMode also stores the mode and reloads. Without an account the month and day still
        // change, but the view mode does not.
        setViewMode(CalendarViewMode.MONTH)
    }

    /** Shows or hides a calendar's events; the visible set is kept per account (visible_cals::). */
    fun toggleCalendarVisibility(book: CalendarBookItem) {
        val account = selectedAccount ?: return
        val toggled = _uiState.value.calendars.map { if (it.href == book.href) it.copy(visible = !it.visible) else it }
        // Hiding every calendar leaves an empty set, and getVisibleEvents treats an empty set as
        // no filter.
        visibleCalendarIds = toggled.filter { it.visible }.map { it.href }.toSet()
        val key = CalendarSyncPrefs.buildAccountKey(account.serverUrl, account.username)
        // Stored per account, so each account keeps its own visible calendars.
        prefs.preferences.edit().putStringSet("visible_cals::$key", visibleCalendarIds).apply()
        _uiState.value = _uiState.value.copy(calendars = toggled)
        refreshEvents(account)
    }

    fun getEventsForDay(day: LocalDate): List<CalendarEvent> {
        return getVisibleEvents().filter { event ->
            app.compat2.AppUtils.isEventOnDate(event, day)
        }
    }

    fun getVisibleEvents(): List<CalendarEvent> {
        val state = _uiState.value
        // Events with a blank calendarHref pass the filter whatever calendars are shown.
        val activeIds = state.calendars.filter { it.visible }.map { it.href }.toSet()
        if (activeIds.isEmpty()) {
            return state.events
        }
        return state.events.filter { event ->
            event.calendarHref in activeIds || event.calendarHref.isBlank()
        }
    }

    fun hideProgress() {
        _uiState.value = _uiState.value.copy(loading = false)
    }

    fun hideCalendarsDialog() {
        _uiState.value = _uiState.value.copy(showCalendarsDialog = false)
    }

    fun closeCreateBook() {
        _uiState.value = _uiState.value.copy(
            createBookOpen = false,
            createBookDraft = CalendarCreateBookDraft()
        )
    }

    fun closeDatePicker() {
        _uiState.value = _uiState.value.copy(datePickerOpen = false)
    }

    fun closeCreateDialog() {
        _uiState.value = _uiState.value.copy(createDialogOpen = false)
    }

    fun closeSyncSettings() {
        _uiState.value = _uiState.value.copy(syncSettingsOpen = false)
    }

    fun closeAppSettings() {
        _uiState.value = _uiState.value.copy(settingsOpen = false)
    }

    fun closeEventDetail() {
        _uiState.value = _uiState.value.copy(eventDetail = null)
    }

    fun closeTrash() {
        _uiState.value = _uiState.value.copy(trashOpen = false)
    }

    fun closeTasks() {
        _uiState.value = _uiState.value.copy(tasksOpen = false)
    }

    fun openEvent() {
        val session = selectedAccount ?: return
        // The event is looked up by uid in the current list first, with the stored eventDetail as
        // the fallback.
        val event = findEvent(_uiState.value.focusedEventUid.orEmpty()) ?: _uiState.value.eventDetail ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null result means the event could not be read, and it is shown as an error. On
                // success, originalUid and sourceHref keep the event's identity next to the
                // editable fields.
                val details = repository.loadEventDetails(session.serverUrl, session.username, session.appPassword, event)
                if (details == null) {
                    _uiState.value = _uiState.value.copy(
                        error = "Не удалось загрузить выбранное событие"
                    )
                    return@launch
                }
                _uiState.value = _uiState.value.copy(
                    eventDraft = CalendarEventDraft(
                        originalUid = details.event.uid,
                        sourceHref = details.event.sourceHref,
                        id = details.event.uid,
                        title = details.event.summary,
                        description = details.event.description,
                        date = details.event.startDate,
                        startTime = details.event.startTime,
                        endTime = details.event.endTime,
                        location = details.event.location,
                        calendarHref = details.event.calendarHref,
                        allDay = details.isAllDay,
                        unsupportedPropertiesJson = details.unsupportedPropertiesJson
                    )
                )
            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(
                    error = e.toUserMessage()
                )
            }
        }
    }

    fun saveEventTitle(title: String) {
        val account = selectedAccount ?: return
        val event = _uiState.value.eventDetail ?: return
        val username = account.username
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // After the title is updated, refreshEvents reloads the list so the new title
                // shows.
                syncRepository.updateEventTitle(account, event, title, username)
                refreshEvents(account)
            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(
                    error = e.toUserMessage()
                )
            }
        }
    }

    /** Answers the shown event's invitation (ACCEPTED, DECLINED or TENTATIVE), then reloads the period. */
    fun respond(partStat: String) {
        val account = selectedAccount ?: return
        val event = _uiState.value.eventDetail ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A failure in respond skips the reload and only sets the error.
                repository.respond(account, event, partStat)
                launchSync(account)
            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(error = e.toUserMessage())
            }
        }
    }

    // Uses the stored phone calendar when automatic sync is on, else reloads the events.
    fun restoreSync(account: AuthSession) {
        val syncState = _uiState.value
        val manualTime = syncState.selectedDeviceCalendarId
        // The stored calendar is used only when sync is enabled and an id above zero is chosen.
        // Otherwise the events are reloaded from the server.
        if (syncState.syncEnabled && manualTime > 0L) {
            startLoad(account, manualTime, false)
            return
        }
        refreshEvents(account)
    }

    fun startLoad(account: AuthSession, since: Long, forceImport: Boolean) {
        // A forced import is the two-way sync with the chosen phone calendar (syncAccountCoroutine,
        // stored under "device_cal::"); [since] is that calendar's id, not a time.
        if (forceImport) {
            // This branch passes the current time to syncAccountCoroutine and does not use since.
            viewModelScope.launch(Dispatchers.IO) { syncAccountCoroutine(account, System.currentTimeMillis(), true) }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This path is taken only when forceImport is false, so false is what
                // loadEventsSince receives.
                val events = syncRepository.loadEventsSince(
                    serverUrl = account.serverUrl,
                    username = account.username,
                    password = account.appPassword,
                    since = since,
                    forceImport = forceImport
                )
                _uiState.value = _uiState.value.copy(
                    events = events
                )
            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(error = e.toUserMessage())
            }
        }
    }

    fun fetchCalendarList() = loadDeviceCalendars()

    fun loadDeviceCalendars() {
        // A failure is dropped, and the previous deviceCalendars stay in the state.
        runCatching { accountSource.listDeviceCalendars() }.onSuccess { calendars ->
            _uiState.value = _uiState.value.copy(deviceCalendars = calendars)
        }
    }

    fun showSyncOptions() {
        loadDeviceCalendars()
        _uiState.value = _uiState.value.copy(syncSettingsOpen = true)
    }

    fun selectDeviceCalendar(value: Long) {
        val account = selectedAccount ?: return
        val key = CalendarSyncPrefs.buildAccountKey(account.serverUrl, account.username)
        // The id is stored before the state changes. When sync is enabled, the forced sync starts
        // right away with the new calendar.
        syncPrefs.prefs.edit().putLong("device_cal::$key", value).apply()
        _uiState.value = _uiState.value.copy(selectedDeviceCalendarId = value)
        if (_uiState.value.syncEnabled) {
            startLoad(account, value, true)
        }
    }

    fun setViewMode(mode: CalendarViewMode) {
        val account = selectedAccount ?: return
        val accountKey = CalendarSyncPrefs.buildAccountKey(account.serverUrl, account.username)
        // The mode is stored per account before it is shown, and refreshEvents then loads the
        // events for that mode.
        viewModePrefs.prefs.edit().putString("view_mode::$accountKey", mode.name).apply()
        _uiState.value = _uiState.value.copy(viewMode = mode)
        refreshEvents(account)
    }

    override fun onCleared() {
        // Cancels the tracked sync; coroutines launched in viewModelScope are cancelled by the
        // lifecycle library when the model is cleared.
        syncJob?.cancel()
        super.onCleared()
    }
}

/** The text shown for a failed server call. */
private fun Throwable.toUserMessage(): String = message ?: javaClass.simpleName
