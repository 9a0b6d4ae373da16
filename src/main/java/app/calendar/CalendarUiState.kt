package app.calendar

import app.account.BusyPeriod
import java.time.LocalDate
import java.time.YearMonth

/**
 * Immutable snapshot of the calendar screen. Changes go through copy(), which keeps every field
 * not named. editorMode has no default, so every construction must pass it. visibleMonth,
 * visibleYear and selectedDay each read the system clock in the default zone separately when an
 * instance is built, not when the class loads. An instance built across midnight on 31 December
 * can therefore hold a month and year that differ from selectedDay's.
 */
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
    val saving: Boolean = false,
    val deleting: Boolean = false,
    val deleteConfirmVisible: Boolean = false,
    val eventToDelete: CalendarEvent? = null,
    val syncing: Boolean = false,
    val syncEnabled: Boolean = false,
    val deviceCalendars: List<DeviceCalendarOption> = emptyList(),
    val selectedDeviceCalendarId: Long = -1L,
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
    // Ids of the calendars synced with the phone, comma-separated.
    val syncCalendars: String = "",
)

/** The view model and screens call the view mode CalendarViewMode. */
typealias CalendarViewMode = ViewMode
typealias CalendarFreeBusyEntry = BusyPeriod
