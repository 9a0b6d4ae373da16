/*
 * Holds every piece of the calendar screen's state in one immutable value. That includes the
 * visible period and selection, the loaded events and calendars, which dialogs and pickers are
 * open, the drafts being edited, and busy flags for sync, save, delete and uploads. Each change
 * produces a new instance, either through the data class's generated copy from Kotlin or through
 * the static copy in the companion. The static copy takes each field positionally plus two bit
 * masks that say which current values to keep. The read-only properties on the class store nothing
 * and only read the backing fields, so they always track them.
 */
package app.calendar

import app.account.BusyPeriod
import java.time.LocalDate
import java.time.YearMonth

data class CalendarUiState(
    val loading: Boolean = false,
    val viewMode: ViewMode = ViewMode.MONTH,
    val visibleMonth: YearMonth = YearMonth.now(),
    val visibleYear: Int = LocalDate.now().year,
    val selectedDay: LocalDate = LocalDate.now(),
    val events: List<CalendarEvent> = emptyList(),
    val calendars: List<CalendarBook> = emptyList(),
    val datePickerOpen: Boolean = false,
    val createDialogOpen: Boolean = false,
    val syncSettingsOpen: Boolean = false,
    val settingsOpen: Boolean = false,
    val trashOpen: Boolean = false,
    val createBookOpen: Boolean = false,
    val tasksOpen: Boolean = false,
    val eventDetail: CalendarEvent? = null,
    val editorMode: EventAction,
    val eventDraft: CalendarEventDraft = CalendarEventDraft(),
    val createBookDraft: CalendarCreateBookDraft = CalendarCreateBookDraft(),
    val trashItems: List<CalendarTrashItem> = emptyList(),
    val unscheduledTasks: List<CalendarEvent> = emptyList(),
    val attendeeSuggestions: List<AttendeeSuggestion> = emptyList(),
    val locationSuggestions: List<LocationSuggestion> = emptyList(),
    val talkPickerOpen: Boolean = false,
    val talkPickerLoading: Boolean = false,
    val talkRooms: List<TalkRoomOption> = emptyList(),
    val attachmentUploading: Boolean = false,
    val editCalendarOpen: Boolean = false,
    val editCalendarTarget: CalendarBookItem? = null,
    val editCalendarShares: List<CalendarShareeItem> = emptyList(),
    val shareeSuggestions: List<ShareepickerResult> = emptyList(),
    val editCalendarBusy: Boolean = false,
    val freeBusyOpen: Boolean = false,
    val freeBusyLoading: Boolean = false,
    val freeBusyError: String? = null,
    val freeBusyResult: Map<String, List<CalendarFreeBusyEntry>> = emptyMap(),
    val filesPickerOpen: Boolean = false,
    val filesPickerLoading: Boolean = false,
    val filesPickerPath: String = "/",
    val filesPickerEntries: List<CalendarFilesEntry> = emptyList(),
    val userSettings: CalendarUserSettings = CalendarUserSettings("automatic", true, false, 15, true, true),
    @JvmField val saving: Boolean = false,
    @JvmField val deleting: Boolean = false,
    val deleteConfirmVisible: Boolean = false,
    val eventToDelete: CalendarEvent? = null,
    @JvmField val syncing: Boolean = false,
    @JvmField val syncEnabled: Boolean = false,
    val deviceCalendars: List<DeviceCalendarOption> = emptyList(),
    @JvmField val selectedDeviceCalendarId: Long = -1L,
    val lastSyncLabel: String? = null,
    val needsCalendarPermission: Boolean = false,
    val error: String? = null,
    val snackMessage: String? = null,
    val focusedEventUid: String? = null,
    val unauthorized: Boolean = false,
    val showCalendarsDialog: Boolean = false,
    val searchQuery: String = "",
    val searchResults: List<CalendarEvent> = emptyList(),
    val isSearching: Boolean = false,
    val editingEvent: CalendarEvent? = null,
) {
    // The names the calendar screen and its callbacks read for the state's own fields: the user
    // settings sheet (with its import button), the phone sync dialog, the trash, the tasks without
    // a date, the create-calendar dialog, free/busy, the Talk room and cloud file pickers and the
    // calendar edit/share dialog.
    val importDialogVisible: Boolean get() = settingsOpen
    // Returns the same userSettings instance, so reading it through either name always gives equal
    // values.
    val importState: CalendarUserSettings get() = userSettings
    val deviceCalendarDialogVisible: Boolean get() = syncSettingsOpen
    val calendarPickerVisible: Boolean get() = trashOpen
    // Hands out the trashItems list itself, still typed as trash items rather than calendars.
    val calendarOptions: List<CalendarTrashItem> get() = trashItems
    val infoListVisible: Boolean get() = tasksOpen
    val infoItems: List<CalendarEvent> get() = unscheduledTasks
    val previewVisible: Boolean get() = freeBusyOpen
    val remindersDialogVisible: Boolean get() = talkPickerOpen
    val attendeesDialogVisible: Boolean get() = filesPickerOpen
    val attachmentsDialogVisible: Boolean get() = editCalendarOpen
    val filesPath: String get() = filesPickerPath
    val sharingCalendar: CalendarBookItem? get() = editCalendarTarget
    // Reads syncEnabled, the same field phoneSyncEnabled reads below, so the two are always equal;
    // the syncing flag is not consulted here.
    val syncPending: Boolean get() = syncEnabled
    // Returns the selected device calendar id unchanged, so it reads -1 until another id is stored
    // in that field.
    val lastSyncMillis: Long get() = selectedDeviceCalendarId
    // True exactly while deleting is set; the saving flag has no effect on it.
    val detailsLoading: Boolean get() = deleting
    val phoneSyncEnabled: Boolean get() = syncEnabled
    val selectedDate: LocalDate get() = selectedDay
    val selectedEventId: String? get() = focusedEventUid
    val year: Int get() = visibleYear
    // Returns the same list as events, including while a reload is running, so a refresh keeps the
    // old items visible.
    val items: List<CalendarEvent> get() = events
    // A reload over a list already shown (the first load shows a spinner instead).
    val refreshState: Boolean get() = loading && events.isNotEmpty()
    // The server refused the account: the main page is told (its session-expired action).
    val infoRequested: Boolean get() = unauthorized

    // @JvmStatic lets the Java callers invoke copy as a static method on CalendarUiState, with no
    // companion instance to reach through.
    companion object {
        /**
         * The compiled default copy that the Java calendar files call: the original 52 fields in
         * order, then two masks whose set bits keep the state's own value (bit i of the first for
         * field i, of the second for field 32 + i). Fields added since keep their values.
         */
        @JvmStatic
        fun copy(
            state: CalendarUiState,
            loading: Boolean,
            viewMode: ViewMode?,
            visibleMonth: YearMonth?,
            visibleYear: Int,
            selectedDay: LocalDate?,
            events: List<CalendarEvent>?,
            calendars: List<CalendarBook>?,
            datePickerOpen: Boolean,
            createDialogOpen: Boolean,
            syncSettingsOpen: Boolean,
            settingsOpen: Boolean,
            trashOpen: Boolean,
            createBookOpen: Boolean,
            tasksOpen: Boolean,
            eventDetail: CalendarEvent?,
            editorMode: EventAction?,
            eventDraft: CalendarEventDraft?,
            createBookDraft: CalendarCreateBookDraft?,
            trashItems: List<CalendarTrashItem>?,
            unscheduledTasks: List<CalendarEvent>?,
            attendeeSuggestions: List<AttendeeSuggestion>?,
            locationSuggestions: List<LocationSuggestion>?,
            talkPickerOpen: Boolean,
            talkPickerLoading: Boolean,
            talkRooms: List<TalkRoomOption>?,
            attachmentUploading: Boolean,
            editCalendarOpen: Boolean,
            editCalendarTarget: CalendarBookItem?,
            editCalendarShares: List<CalendarShareeItem>?,
            shareeSuggestions: List<ShareepickerResult>?,
            editCalendarBusy: Boolean,
            freeBusyOpen: Boolean,
            freeBusyLoading: Boolean,
            freeBusyError: String?,
            freeBusyResult: Map<String, List<CalendarFreeBusyEntry>>?,
            filesPickerOpen: Boolean,
            filesPickerLoading: Boolean,
            filesPickerPath: String?,
            filesPickerEntries: List<CalendarFilesEntry>?,
            userSettings: CalendarUserSettings?,
            saving: Boolean,
            deleting: Boolean,
            syncing: Boolean,
            syncEnabled: Boolean,
            deviceCalendars: List<DeviceCalendarOption>?,
            selectedDeviceCalendarId: Long,
            lastSyncLabel: String?,
            needsCalendarPermission: Boolean,
            error: String?,
            snackMessage: String?,
            focusedEventUid: String?,
            unauthorized: Boolean,
            mask: Int,
            mask2: Int
        ): CalendarUiState {
            // keep shifts the chosen mask right by the field's position and tests the low bit,
            // reading mask for indices 0 to 31 and mask2 for the rest. For example, with mask = 33
            // (binary 100001), index 0 gives 33 and 1 = 1 and is kept, and index 5 gives 33 ushr 5
            // = 1 and is kept. Index 3 gives 33 ushr 3 = 4, and 4 and 1 = 0, so the argument is
            // used instead. Index 40 reads mask2 ushr 8. Bits of mask2 above 19 are never read.
            fun keep(index: Int) = (if (index < 32) mask ushr index else mask2 ushr (index - 32)) and 1 != 0
            // A field whose bit is clear takes the argument. For a non-null field, a null argument
            // then throws NullPointerException at the !!. When the bit is set, the argument is
            // never evaluated and null is harmless. Nullable fields such as eventDetail,
            // editCalendarTarget, freeBusyError, lastSyncLabel, error, snackMessage and
            // focusedEventUid accept null, which clears them. With every bit from 0 to 51 set, the
            // result equals state.
            return state.copy(
                loading = if (keep(0)) state.loading else loading,
                viewMode = if (keep(1)) state.viewMode else viewMode!!,
                visibleMonth = if (keep(2)) state.visibleMonth else visibleMonth!!,
                visibleYear = if (keep(3)) state.visibleYear else visibleYear,
                selectedDay = if (keep(4)) state.selectedDay else selectedDay!!,
                events = if (keep(5)) state.events else events!!,
                calendars = if (keep(6)) state.calendars else calendars!!,
                datePickerOpen = if (keep(7)) state.datePickerOpen else datePickerOpen,
                createDialogOpen = if (keep(8)) state.createDialogOpen else createDialogOpen,
                syncSettingsOpen = if (keep(9)) state.syncSettingsOpen else syncSettingsOpen,
                settingsOpen = if (keep(10)) state.settingsOpen else settingsOpen,
                trashOpen = if (keep(11)) state.trashOpen else trashOpen,
                createBookOpen = if (keep(12)) state.createBookOpen else createBookOpen,
                tasksOpen = if (keep(13)) state.tasksOpen else tasksOpen,
                eventDetail = if (keep(14)) state.eventDetail else eventDetail,
                editorMode = if (keep(15)) state.editorMode else editorMode!!,
                eventDraft = if (keep(16)) state.eventDraft else eventDraft!!,
                createBookDraft = if (keep(17)) state.createBookDraft else createBookDraft!!,
                trashItems = if (keep(18)) state.trashItems else trashItems!!,
                unscheduledTasks = if (keep(19)) state.unscheduledTasks else unscheduledTasks!!,
                attendeeSuggestions = if (keep(20)) state.attendeeSuggestions else attendeeSuggestions!!,
                locationSuggestions = if (keep(21)) state.locationSuggestions else locationSuggestions!!,
                talkPickerOpen = if (keep(22)) state.talkPickerOpen else talkPickerOpen,
                talkPickerLoading = if (keep(23)) state.talkPickerLoading else talkPickerLoading,
                talkRooms = if (keep(24)) state.talkRooms else talkRooms!!,
                attachmentUploading = if (keep(25)) state.attachmentUploading else attachmentUploading,
                editCalendarOpen = if (keep(26)) state.editCalendarOpen else editCalendarOpen,
                editCalendarTarget = if (keep(27)) state.editCalendarTarget else editCalendarTarget,
                editCalendarShares = if (keep(28)) state.editCalendarShares else editCalendarShares!!,
                shareeSuggestions = if (keep(29)) state.shareeSuggestions else shareeSuggestions!!,
                editCalendarBusy = if (keep(30)) state.editCalendarBusy else editCalendarBusy,
                freeBusyOpen = if (keep(31)) state.freeBusyOpen else freeBusyOpen,
                freeBusyLoading = if (keep(32)) state.freeBusyLoading else freeBusyLoading,
                freeBusyError = if (keep(33)) state.freeBusyError else freeBusyError,
                freeBusyResult = if (keep(34)) state.freeBusyResult else freeBusyResult!!,
                filesPickerOpen = if (keep(35)) state.filesPickerOpen else filesPickerOpen,
                filesPickerLoading = if (keep(36)) state.filesPickerLoading else filesPickerLoading,
                filesPickerPath = if (keep(37)) state.filesPickerPath else filesPickerPath!!,
                filesPickerEntries = if (keep(38)) state.filesPickerEntries else filesPickerEntries!!,
                userSettings = if (keep(39)) state.userSettings else userSettings!!,
                saving = if (keep(40)) state.saving else saving,
                deleting = if (keep(41)) state.deleting else deleting,
                syncing = if (keep(42)) state.syncing else syncing,
                syncEnabled = if (keep(43)) state.syncEnabled else syncEnabled,
                deviceCalendars = if (keep(44)) state.deviceCalendars else deviceCalendars!!,
                selectedDeviceCalendarId = if (keep(45)) state.selectedDeviceCalendarId else selectedDeviceCalendarId,
                lastSyncLabel = if (keep(46)) state.lastSyncLabel else lastSyncLabel,
                needsCalendarPermission = if (keep(47)) state.needsCalendarPermission else needsCalendarPermission,
                error = if (keep(48)) state.error else error,
                snackMessage = if (keep(49)) state.snackMessage else snackMessage,
                focusedEventUid = if (keep(50)) state.focusedEventUid else focusedEventUid,
                unauthorized = if (keep(51)) state.unauthorized else unauthorized,
            )
        }
    }
}

/** The view model and screens call the view mode CalendarViewMode. */
typealias CalendarViewMode = ViewMode
/**
 * freeBusyResult maps each String key to a list of BusyPeriod values from app.account under this
 * name, so both types are interchangeable.
 */
typealias CalendarFreeBusyEntry = BusyPeriod
