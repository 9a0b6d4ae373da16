package app.calendar

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.account.DavEntry
import app.auth.AuthSession
import app.dispatch.Action
import app.ui.compose2.Palette
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import runtime.composeWith
import java.time.LocalDate

// The calendar screen's overlays as EventsScreen calls them (compiled form: the caller's composer
// and changed flags), each showing the sheet or dialog that stands in the tree under its own name.

/** The phone calendar sync dialog. */
fun DeviceCalendarDialog(
    state: CalendarUiState, onDismiss: () -> Unit, onSyncEnabledChange: (Any?) -> Unit, onSelectCalendar: (Any?) -> Unit,
    onSyncNow: () -> Unit, composer: Composer, changed: Int,
) = composeWith(composer) { SyncSettingsDialog(state, onDismiss, onSyncEnabledChange, onSelectCalendar, onSyncNow) }

/** The user settings sheet, whose import button picks an ICS file. */
fun ImportDialog(settings: CalendarUserSettings, onDismiss: () -> Unit, onChange: (Any?) -> Unit, onImport: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { SettingsSheet(settings, onDismiss, onChange, onImport) }

/** The trash: restore or purge a deleted event. */
fun CalendarPickerDialog(
    items: List<CalendarTrashItem>, onDismiss: () -> Unit, onRestore: (Any?) -> Unit, onPurge: (Any?) -> Unit, composer: Composer, changed: Int,
) = composeWith(composer) { TrashDialog(items, onDismiss, onRestore, onPurge) }

/** The tasks without a date. */
fun InfoListDialog(items: List<CalendarEvent>, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { TaskListDialog(items, onDismiss) }

/** The new calendar dialog. */
fun SettingsDialog(
    draft: CalendarCreateBookDraft, saving: Boolean, onDismiss: () -> Unit, onDraftChange: (Any?) -> Unit, onSave: () -> Unit,
    composer: Composer, changed: Int,
) = composeWith(composer) { EventDraftDialog(draft, saving, onDismiss, onDraftChange, onSave) }

/** The date picker of the period title. */
fun SelectDateDialog(day: LocalDate, onDismiss: () -> Unit, onConfirm: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { DatePickerDialog(day, onDismiss, onConfirm) }

/** The event editor. */
fun EventEditorSheet(
    state: CalendarUiState, onDismiss: () -> Unit, onDraftChange: (Any?) -> Unit, onSave: () -> Unit, onDelete: () -> Unit,
    onSearchAttendees: (Any?) -> Unit, onAddAttendee: (Any?) -> Unit, onRemoveAttendee: (Any?) -> Unit,
    onSearchLocations: (Any?) -> Unit, onApplyLocation: (Any?) -> Unit, onPickTalkRoom: () -> Unit, onDeviceFile: () -> Unit,
    onCloudFile: () -> Unit, onRemoveAttachment: (Any?) -> Unit, onFreeBusy: () -> Unit, composer: Composer, changed: Int,
) = composeWith(composer) {
    EventEditorScreen(
        state, onDismiss, onDraftChange, onSave, onDelete, onSearchAttendees, onAddAttendee, onRemoveAttendee,
        onSearchLocations, onApplyLocation, onPickTalkRoom, onDeviceFile, onCloudFile, onRemoveAttachment, onFreeBusy,
    )
}

/** The attendees' free/busy of the draft's day. */
fun EventPreviewDialog(state: CalendarUiState, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { DateTimeDialog(state, onDismiss) }

/**
 * The Talk room picker: an existing room goes to [onPickRoom] as its CalendarTalkRoom, a new one to
 * [onCreateRoom] as its Talk room type (3 public, 2 group).
 */
fun RemindersDialog(state: CalendarUiState, onDismiss: () -> Unit, onPickRoom: (Any?) -> Unit, onCreateRoom: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) {
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            ConversationPickerContent(
                state,
                { public -> onCreateRoom(if (public) 3 else 2) },
                { token -> state.talkRooms.firstOrNull { it.token == token }?.let(onPickRoom) },
                onDismiss,
            )
        }
    }

/** The cloud file picker: a folder opens by its path, a picked file goes to [onPick] as its DavEntry. */
fun AttendeesDialog(state: CalendarUiState, onDismiss: () -> Unit, onNavigate: (Any?) -> Unit, onPick: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) {
        ConferenceDialog(state, onDismiss, onNavigate) { target: String ->
            val name = target.substringAfterLast('/')
            state.filesPickerEntries.firstOrNull { it.name == name }?.let { entry: DavEntry -> onPick(entry) }
        }
    }

/** A calendar's edit and share dialog; a sharee is added with read access, a share is removed by its principal. */
fun AttachmentsDialog(
    state: CalendarUiState, onDismiss: () -> Unit, onSave: (Any?, Any?) -> Unit, onDelete: () -> Unit, onSearchSharees: (Any?) -> Unit,
    onAddSharee: (Any?, Any?) -> Unit, onRemoveSharee: (Any?) -> Unit, composer: Composer, changed: Int,
) = composeWith(composer) {
    ShareDialog(state, onDismiss, onSave, onDelete, onSearchSharees, { sharee: CalendarShareeSuggestion, _: String -> onAddSharee(sharee, false) }, { sharee: app.account.DavSharee -> onRemoveSharee(sharee.principal) })
}

/**
 * The event details sheet: EventBottomSheet (time, calendar, location, description, attendees and its buttons) in a
 * bottom sheet as EventMenu opens one; the screen passes the state's delete in progress, which locks the delete button.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun EventDetailsSheet(
    session: AuthSession, event: CalendarEvent, onDismiss: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, onCopy: () -> Unit,
    onAccept: () -> Unit, onDecline: () -> Unit, onTentative: () -> Unit, deleting: Boolean, composer: Composer, changed: Int,
) = composeWith(composer) {
    fun action(block: () -> Unit) = object : Action { override fun invoke() = block() }
    val sheet = EventBottomSheet(
        event, session.serverUrl.trimEnd('/'), deleting, action(onDelete), action(onEdit), action(onCopy),
        action(onAccept), action(onTentative), action(onDecline),
    )
    ModalBottomSheet(onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), containerColor = Palette.surface) {
        with(sheet) { invoke() }
    }
}

/** The details sheet's edit (kind 0, the first commit's editEventAction) and copy (kind 1, its eventSaveAction) of the event it shows. */
class SelectedEventAction(private val viewModel: CalendarViewModel, private val event: CalendarEvent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) editEventAction(viewModel, event)() else eventSaveAction(viewModel, event)()
    }
}

/** The details sheet's invitation replies: 1 accepts, 2 declines, 3 answers tentatively. */
typealias ViewModelAction = ResponseOrDefaultAction

/** The ICS import (kind 1) and the device attachment (kind 0) buttons: they open the system file picker. */
class ValueChangedAction(private val launcher: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (launcher as d.j_2).O(if (kind == 1) "text/calendar" else "*/*")
    }
}

/**
 * The screen's effect keyed on its drawer: a drawer the user closes (a swipe, a tap outside) tells
 * the main page, whose sidebar flag opens it (ToggleSwitchLambda kind 1).
 */
class SwitchedContentLambda(
    private val kind: Int,
    private val drawerState: DrawerState,
    private val onSidebar: (Any?) -> Unit,
    completion: Any?,
    private val sidebarOpen: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        snapshotFlow { drawerState.isOpen }.distinctUntilChanged().drop(1).collect { open ->
            if (!open) onSidebar(false)
        }
    }
}

/** The screen's effect keyed on the state's session-expired flag: once set, the main page is told. */
class InfoRequestCoroutine(
    private val onInfo: () -> Unit,
    private val state: t2.u0_2<Any?>,
    completion: Any?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if ((state.value as CalendarUiState).infoRequested) onInfo()
    }
}

/**
 * "Sync now" with the phone calendar (the sync dialog's button, kind 0, and the drawer's entry,
 * kind 1): with the calendar permissions granted it syncs (or asks for a phone calendar first);
 * without them it asks for them, and ResultHandler kind 0 goes on once they are granted.
 */
class CalendarContextAction(
    private val viewModel: CalendarViewModel,
    private val context: android.content.Context,
    private val launcher: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (hasCalendarPermissions(context)) {
            viewModel.promptOrReload()
        } else {
            val state = viewModel.uiState
            state.value = state.value.copy(needsCalendarPermission = true)
            (launcher as d.j_2).O(arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"))
        }
    }
}

/** The sync dialog's "sync now" (kind 0) stands in EventsScreen under this name. */
typealias EventEditorActionRef = CalendarContextAction

/** A snapshot read for snapshotFlow: kind 0 is whether the sheet is shown. */
class StateSnapshotReader(private val state: Any?, private val kind: Int) : () -> Boolean {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): Boolean = (state as androidx.compose.material3.SheetState).isVisible
}
