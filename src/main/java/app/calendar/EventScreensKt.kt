/*
 * Builds the calendar app's Compose screens: the event editor, recurrence, availability, sharing,
 * file picker, calendar picker, task, trash and settings dialogs, a year overview grid, and the
 * small card, menu and button pieces they share. Most public dialogs wrap a content composable in
 * a full-width Dialog or a fully expanded ModalBottomSheet, and pass it the screen's
 * CalendarUiState and callbacks. The editor keeps no copy of the event it edits. Every field
 * change builds a new CalendarEventDraft with copy() and passes it to onChange, so the caller must
 * feed the updated draft back through state for the screen to show it. Times are kept as "HH:mm"
 * strings and are turned into epoch milliseconds in the device's default time zone.
 */
@file:JvmName("EventScreensKt")

package app.calendar

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.chrono.ChronoLocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import ui.AccentColor
import ui.AccentText
import ui.DisabledBackground
import ui.InactiveBackground
import ui.LabelColor
import ui.MutedText
import ui.PrimaryButton
import ui.PrimaryText
import ui.SelectedBackground
import ui.SheetBackground
import ui.TextActionButton

/**
 * Background fill of every SectionCard.
 */
val colorRed = Color(0xFFFBFBFB)
/**
 * One-pixel outline drawn around every SectionCard.
 */
val colorBorder = Color(0xFFE6E6E6)
/**
 * Text colour used by LabeledTextField.
 */
val colorSecondary = Color(0xFF151515)
/**
 * Tint of the small leading icons in cards, reminder rows and attachment rows.
 */
val colorProgress = Color(0xFF808080)

/**
 * Uses the preset label when the minutes match an entry of reminderOptions, so 60 gives "за 1
 * час". Any other value falls back to a generic minutes label, so 45 gives "за 45 мин".
 */
fun formatReminderLabel(minutes: Int): String =
    reminderOptions.find { it.first == minutes }?.second ?: "за $minutes мин"

/**
 * Pairs of lead time in minutes and the label shown for it. The editor's reminder menu offers them
 * in this order, and formatReminderLabel looks labels up here.
 */
val reminderOptions = listOf(
    0 to "во время начала события",
    5 to "за 5 минут",
    10 to "за 10 минут",
    15 to "за 15 минут",
    30 to "за 30 минут",
    60 to "за 1 час",
    1440 to "за 1 день"
)

/**
 * Each entry is in the six-digit "#RRGGBB" form that parseColor accepts.
 */
val calendarColors = listOf(
    "#0082C9", "#7CBC3D", "#E9322D", "#F1DB50",
    "#795AAB", "#E97D30", "#00C7B4"
)

/**
 * Opens fully expanded, because skipPartiallyExpanded skips the half-height stop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSheet(
    settings: CalendarUserSettings,
    onDismiss: () -> Unit,
    onChange: (CalendarUserSettings) -> Unit,
    onImportClick: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = SheetBackground,
    ) {
        SettingsSheetBody(
            settings = settings,
            onChange = onChange,
            onImportClick = onImportClick
        )
    }
}

/**
 * Form dialog for a new calendar: the draft is shown and edited through onDraftChange, and onSave
 * asks the caller to store it.
 */
@Composable
fun EventDraftDialog(
    draft: CalendarCreateBookDraft,
    saving: Boolean,
    onDismiss: () -> Unit,
    onDraftChange: (CalendarCreateBookDraft) -> Unit,
    onSave: () -> Unit
) {
    // Back presses and outside taps are ignored while saving is true. The cancel button is wired
    // straight to onDismiss and does not check saving.
    AlertDialog(
        onDismissRequest = { if (!saving) onDismiss() },
        confirmButton = { CreateCalendarConfirmButton(saving, onSave) },
        dismissButton = { DialogCancelButton(onDismiss) },
        title = { CreateCalendarTitle() },
        text = { CreateCalendarForm(draft, onDraftChange) }
    )
}

/**
 * Edit and share dialog for state.editCalendarTarget. The title, colour, sharee query and
 * delete-confirmation flag live here as MutableState and are handed down, so
 * CalendarSettingsScreen reads and writes them in place.
 */
@Composable
fun ShareDialog(
    state: CalendarUiState,
    onDismiss: () -> Unit,
    onSave: (String, String) -> Unit,
    onDelete: () -> Unit,
    onSearchSharees: (String) -> Unit,
    onAddSharee: (CalendarShareeSuggestion, String) -> Unit,
    onRemoveSharee: (app.account.DavSharee) -> Unit
) {
    // With no target calendar, nothing is drawn at all.
    val target = state.editCalendarTarget ?: return
    // Keying on target.id resets all four fields when a different calendar is opened. Re-renders
    // for the same calendar keep the user's unsaved edits.
    val title = remember(target.id) { mutableStateOf(target.displayName) }
    val color = remember(target.id) { mutableStateOf(target.color.orEmpty()) }
    val shareeQuery = remember(target.id) { mutableStateOf("") }
    val confirmDelete = remember(target.id) { mutableStateOf(false) }
    // usePlatformDefaultWidth = false drops the platform's dialog width limit, so the content
    // decides its own width. The other Dialog calls in this file use the same setting.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        CalendarSettingsScreen(
            state, onDismiss, title, color, shareeQuery, onSearchSharees, onAddSharee, onRemoveSharee,
            confirmDelete, onSave, onDelete
        )
    }
}

/**
 * Shows FilePickerContent at state.filesPickerPath. onNavigate and onPick take path strings.
 */
@Composable
fun ConferenceDialog(
    state: CalendarUiState,
    onDismiss: () -> Unit,
    onNavigate: (String) -> Unit,
    onPick: (String) -> Unit
) {
    val path = state.filesPickerPath
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        FilePickerContent(path, state, onNavigate, onPick, onDismiss)
    }
}

/**
 * Turns the event draft's date and times into a start and end instant in epoch milliseconds, then
 * shows AvailabilitySheetContent for that range.
 */
@Composable
fun DateTimeDialog(
    state: CalendarUiState,
    onDismiss: () -> Unit
) {
    val draft = state.eventDraft
    val date = draft.date
    val allDay = draft.allDay
    val zoneId = ZoneId.systemDefault()
    // Remembered once, so the formatter is not rebuilt on each recomposition.
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    // Recomputed only when the draft changes. An all-day event starts at local midnight of its
    // date.
    val startDate = remember(draft) {
        if (allDay) {
            date.atStartOfDay(zoneId).toInstant().toEpochMilli()
        } else {
            // A time text that does not parse falls back to 10:00. For "abc", both substring calls
            // return the whole string, neither parses, so the hour is 10 and the minute is 0.
            val hour = draft.startTime.substringBefore(':').toIntOrNull() ?: 10
            val minute = draft.startTime.substringAfter(':').toIntOrNull() ?: 0
            date.atTime(hour, minute).atZone(zoneId).toInstant().toEpochMilli()
        }
    }
    // The end fallbacks are 11 and 0, one hour after the start fallback.
    val endDate = remember(draft) {
        // The end never lies before the start date
        val end = maxOf<ChronoLocalDate>(draft.endDate ?: date, date) as LocalDate
        if (allDay) {
            // An all-day end is exclusive: an all-day event ending on 5 May gives midnight at the
            // start of 6 May.
            end.plusDays(1L).atStartOfDay(zoneId).toInstant().toEpochMilli()
        } else {
            val hour = draft.endTime.substringBefore(':').toIntOrNull() ?: 11
            val minute = draft.endTime.substringAfter(':').toIntOrNull() ?: 0
            end.atTime(hour, minute).atZone(zoneId).toInstant().toEpochMilli()
        }
    }
    // zoneId and timeFormatter are passed on so the content works in the same zone these instants
    // were built in.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        AvailabilitySheetContent(draft, state, onDismiss, startDate, endDate, zoneId, timeFormatter)
    }
}

/**
 * Hosts the event editor in a full-width dialog and guards closing it. Any route out (back,
 * outside tap, close icon, cancel) goes through dismiss, which asks for confirmation once the
 * draft differs from the one the editor opened with.
 */
@Composable
fun EventEditorScreen(
    state: CalendarUiState,
    onDismiss: () -> Unit,
    onDraftChange: (CalendarEventDraft) -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    onSearchAttendees: (String) -> Unit,
    onAddAttendee: (AttendeeSuggestion) -> Unit,
    onRemoveAttendee: (Attendee) -> Unit,
    onSearchLocations: (String) -> Unit,
    onApplyLocation: (LocationSuggestion) -> Unit,
    onPickDate: () -> Unit,
    onStartChange: () -> Unit,
    onEndChange: () -> Unit,
    onRepeatChange: (Attachment) -> Unit,
    onTitleChange: () -> Unit
) {
    val draft = state.eventDraft
    val isEditing = state.editorMode == EventEditMode.EDIT
    val context = LocalContext.current
    val formatter = remember { DateTimeFormatter.ofPattern("d MMM yyyy", Locale.forLanguageTag("ru")) }
    // Uses the calendar the draft points at. If none matches, it uses the default calendar, and it
    // is null when neither exists.
    val calendar = state.calendars.firstOrNull { it.id == draft.calendarHref }
        ?: state.calendars.firstOrNull { it.isDefault }
    // Captured on first composition only. It is the baseline for detecting unsaved changes while
    // this screen stays composed.
    val initialDraft = remember { draft }
    val showDiscardConfirm = remember { mutableStateOf(false) }
    // draft is among the keys so the lambda is rebuilt with the current draft. A lambda that held
    // an older draft would compare stale data and could close the editor without asking. The
    // comparison uses the draft type's equals.
    val dismiss: () -> Unit = remember(state, draft, initialDraft, onDismiss) {
        { if (draft != initialDraft) showDiscardConfirm.value = true else onDismiss() }
    }
    // Drawn alongside the editor while the flag is set. Confirming calls onDismiss directly,
    // bypassing the change check.
    if (showDiscardConfirm.value) {
        AlertDialog(
            onDismissRequest = { showDiscardConfirm.value = false },
            confirmButton = { DiscardConfirmButton(onDismiss, showDiscardConfirm) },
            dismissButton = { DiscardCancelButton(showDiscardConfirm) },
            title = { DiscardTitle() },
            text = { DiscardText() }
        )
    }
    // The dialog's own dismiss request also goes through the change check.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        EventEditorContent(
            isEditing, dismiss, draft, onDraftChange, state, calendar, onTitleChange, onSave, context, formatter,
            onPickDate, onSearchLocations, onApplyLocation, onEndChange, onStartChange, onRepeatChange,
            onSearchAttendees, onAddAttendee, onRemoveAttendee, onDelete
        )
    }
}

/**
 * Stateless body of the editor. Each control reads one draft field and reports edits as
 * draft.copy(...) through onChange. Suggestions, saving and deleting come from state.
 */
@Composable
fun EventEditorContent(
    isEditing: Boolean,
    onDismiss: () -> Unit,
    draft: CalendarEventDraft,
    onChange: (CalendarEventDraft) -> Unit,
    state: CalendarUiState,
    calendar: CalendarBookItem?,
    onTitleChange: () -> Unit,
    onSave: () -> Unit,
    context: Context,
    formatter: DateTimeFormatter,
    onPickDate: () -> Unit,
    onSearchLocations: (String) -> Unit,
    onApplyLocation: (LocationSuggestion) -> Unit,
    onEndChange: () -> Unit,
    onStartChange: () -> Unit,
    onRepeatChange: (Attachment) -> Unit,
    onSearchAttendees: (String) -> Unit,
    onAddAttendee: (AttendeeSuggestion) -> Unit,
    onRemoveAttendee: (Attendee) -> Unit,
    onDelete: () -> Unit
) {
    // Header row, then a weighted scrolling middle, then a fixed footer row.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (isEditing) "Редактировать событие" else "Создать событие",
                color = PrimaryText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp)) {
                EditorCloseIcon()
            }
        }
        Spacer(Modifier.height(12.dp))
        // weight(1f) gives the scroll area only the height left after the header and footer, so
        // those rows stay on screen while the fields scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title card takes the remaining width, beside the round save button.
                SectionCard(null, Modifier.weight(1f)) {
                    EventTitleField(draft, onChange)
                }
                SaveButton(enabled = !state.saving, onClick = onSave)
            }

            SectionHeader("Начало")
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // The platform date picker counts months from 0 and LocalDate from 1. March goes
                // in as 2, and a pick of month 2 comes back as month 3.
                SectionCard(cd.a_2.n(), Modifier.weight(1f), onClick = {
                    DatePickerDialog(
                        context,
                        { _, year, month, day -> onChange(draft.copy(date = LocalDate.of(year, month + 1, day))) },
                        draft.date.year,
                        draft.date.monthValue - 1,
                        draft.date.dayOfMonth
                    ).show()
                }) {
                    Text(formatter.format(draft.date))
                }
                // All-day events hide the time cards, but startTime and endTime stay in the draft.
                if (!draft.allDay) {
                    SectionCard(ba.f0_2.s(), Modifier.weight(1f), onClick = {
                        showTimePicker(context, draft.startTime) { onChange(draft.copy(startTime = it)) }
                    }) {
                        Text(draft.startTime)
                    }
                }
            }

            SectionHeader("Окончание")
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Shows the later of the stored end date and the start date. A stored end of 3 May
                // with a start of 5 May shows 5 May and opens the picker there, and the draft
                // changes only once the user picks.
                val endDate = maxOf<ChronoLocalDate>(draft.endDate ?: draft.date, draft.date) as LocalDate
                SectionCard(cd.a_2.n(), Modifier.weight(1f), onClick = {
                    DatePickerDialog(
                        context,
                        { _, year, month, day -> onChange(draft.copy(endDate = LocalDate.of(year, month + 1, day))) },
                        endDate.year,
                        endDate.monthValue - 1,
                        endDate.dayOfMonth
                    ).show()
                }) {
                    Text(formatter.format(endDate))
                }
                if (!draft.allDay) {
                    SectionCard(ba.f0_2.s(), Modifier.weight(1f), onClick = {
                        showTimePicker(context, draft.endTime) { onChange(draft.copy(endTime = it)) }
                    }) {
                        Text(draft.endTime)
                    }
                }
            }

            SectionCard(a.a_2.p()) {
                EventTimeZoneLabel()
            }

            var showRecurrence by remember { mutableStateOf(false) }
            // A custom rule string takes priority over the preset and is described by
            // describeRecurrence. Otherwise the preset's label is shown, and NONE is shown as "Не
            // повторять".
            val repeatLabel = if (draft.recurrence.isNotBlank()) {
                describeRecurrence(draft.recurrence)
            } else {
                if (draft.repeat == RepeatOption.NONE) "Не повторять" else draft.repeat.label
            }
            // Picking a preset clears any custom rule, so the label switches back to the preset.
            // The "Настроить…" entry is appended last and opens the rule dialog.
            val repeatOptions = RepeatOption.entries.map { option ->
                option.label to { onChange(draft.copy(repeat = option, recurrence = "")) }
            } + ("Настроить…" to { showRecurrence = true })
            OptionSection(bp.e_2.k(), repeatLabel, d0.c_2.M(), repeatOptions)

            // The fallback indexes DAY_CODES by dayOfWeek.value - 1: Monday has value 1 and maps
            // to index 0, and Sunday has 7 and maps to index 6. Apply stores the rule's toRRule()
            // text, and clear stores an empty string, which brings back the preset label.
            if (showRecurrence) {
                // Without a stored rule, start from a weekly rule on the event's weekday
                val rule = parseRRule(if (draft.recurrence.isBlank()) draft.repeat.rrule else draft.recurrence)
                    ?: RecurrenceRule(byDays = setOf(RecurrenceRule.DAY_CODES[draft.date.dayOfWeek.value - 1]))
                RecurrenceDialog(
                    rule = rule,
                    onDismiss = { showRecurrence = false },
                    onApply = { newRule ->
                        onChange(draft.copy(recurrence = newRule.toRRule()))
                        showRecurrence = false
                    },
                    onClear = {
                        onChange(draft.copy(recurrence = ""))
                        showRecurrence = false
                    }
                )
            }

            // Tapping anywhere on the row flips allDay. The switch instead sets the value it
            // reports.
            Row(
                modifier = Modifier.clickable { onChange(draft.copy(allDay = !draft.allDay)) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Switch(
                    checked = draft.allDay,
                    onCheckedChange = { onChange(draft.copy(allDay = it)) },
                    colors = SwitchDefaults.colors(checkedThumbColor = AccentText)
                )
                Text("Весь день", color = PrimaryText, fontSize = 14.sp)
            }

            // Lists only writable calendars as choices. The shown name can still come from the
            // current or default calendar even when that one is not writable, and it falls back to
            // "Календарь" when there is none.
            if (state.calendars.isNotEmpty()) {
                val calendarName = calendar?.displayName ?: "Календарь"
                SelectionSection(
                    calendarName,
                    calendar?.color,
                    state.calendars.filter { it.writable }
                ) { onChange(draft.copy(calendarHref = it.id)) }
            }

            // A 120 dp minimum height with enabled = true makes this a tall card: it gets vertical
            // padding and top-aligned content.
            SectionCard(u5.c_2.m(), weight = 120.dp, enabled = true) {
                EventDescriptionField(draft, onChange)
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SectionCard(yo.a_2.m(), Modifier.weight(1f)) {
                    EventLocationField(draft, onSearchLocations)
                }
                // The round button is highlighted while talkRoomUrl is non-blank, and a tap calls
                // onPickDate.
                ToggleIconButton(ba.f0_2.p(), draft.talkRoomUrl.isNotBlank(), onPickDate)
            }
            if (draft.talkRoomUrl.isNotBlank()) {
                Text(
                    "Беседа Talk прикреплена",
                    modifier = Modifier.padding(start = 8.dp),
                    color = AccentText,
                    fontSize = 13.sp
                )
            }
            // At most four location suggestions are shown. A suggestion with a blank name shows
            // its address instead.
            state.locationSuggestions.take(4).forEach { suggestion ->
                val text = suggestion.name.ifBlank { suggestion.address }
                Text(
                    text,
                    modifier = Modifier
                        .clickable { onApplyLocation(suggestion) }
                        .padding(start = 8.dp),
                    color = AccentText,
                    fontSize = 13.sp
                )
            }

            // The header either invites adding a reminder or shows how many there are, for example
            // "Напоминаний: 2".
            val reminderTitle = if (draft.reminders.isEmpty()) {
                "Добавить напоминание"
            } else {
                "Напоминаний: " + draft.reminders.size
            }
            // Offers only presets not already in the draft, so the menu cannot add the same lead
            // time twice. With all seven chosen, the menu list is empty.
            val reminderChoices = reminderOptions
                .filter { it.first !in draft.reminders }
                .map { (minutes, label) ->
                    label to { onChange(draft.copy(reminders = draft.reminders + minutes)) }
                }
            OptionSection(uk.k.q(), reminderTitle, on.m_2.C(), reminderChoices)
            // Each chosen reminder gets its own row, and the row's button removes that minutes
            // value from draft.reminders.
            draft.reminders.forEach { minutes ->
                Row(
                    modifier = Modifier.padding(start = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(uk.k.q(), contentDescription = null, modifier = Modifier.size(16.dp), tint = colorProgress)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        formatReminderLabel(minutes),
                        modifier = Modifier.weight(1f),
                        color = PrimaryText,
                        fontSize = 13.sp
                    )
                    IconButton(
                        onClick = { onChange(draft.copy(reminders = draft.reminders - minutes)) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        RemoveReminderIcon()
                    }
                }
            }

            // Remembered here so the attach menu's open state survives recomposition. The menu
            // items receive it so they can change it.
            val attachMenuExpanded = remember { mutableStateOf(false) }
            Box {
                SectionCard(bp.d_2.m(), onClick = { attachMenuExpanded.value = true }) {
                    AttachmentsLabel(draft, state)
                }
                DropdownMenu(
                    expanded = attachMenuExpanded.value,
                    onDismissRequest = { attachMenuExpanded.value = false }
                ) {
                    AttachMenuItems(onEndChange, onStartChange, attachMenuExpanded)
                }
            }
            // Each attachment row has a button that passes that attachment string to
            // onRepeatChange.
            draft.attachments.forEach { attachment ->
                Row(
                    modifier = Modifier.padding(start = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(on.d_2.k(), contentDescription = null, modifier = Modifier.size(16.dp), tint = colorProgress)
                    Spacer(Modifier.width(8.dp))
                    // The last path segment is shown, so "/docs/plan.pdf" shows "plan.pdf". A path
                    // without '/' is shown whole.
                    val name = attachment.substringAfterLast('/')
                    Text(
                        name,
                        modifier = Modifier.weight(1f),
                        color = PrimaryText,
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    IconButton(onClick = { onRepeatChange(attachment) }, modifier = Modifier.size(24.dp)) {
                        RemoveAttachmentIcon()
                    }
                }
            }

            // Status and classification menus offer every entry of their enum, and the current
            // value's label is shown.
            OptionSection(
                bp.g_2.r(),
                draft.status.label,
                on.m_2.C(),
                EventStatus.entries.map { status ->
                    status.label to { onChange(draft.copy(status = status)) }
                }
            )
            OptionSection(
                bp.g_2.v(),
                draft.classification.label,
                on.m_2.C(),
                EventClassification.entries.map { classification ->
                    classification.label to { onChange(draft.copy(classification = classification)) }
                }
            )

            SectionCard(tr.m_2.r()) {
                EventLinkField(draft, onChange)
            }
            SectionCard(ba.f0_2.p()) {
                AttendeeSearchField(draft, onSearchAttendees)
            }
            // Up to five attendee suggestions, each shown as "name · email". A tap passes it to
            // onAddAttendee.
            state.attendeeSuggestions.take(5).forEach { suggestion ->
                Text(
                    suggestion.name + " · " + suggestion.email,
                    modifier = Modifier
                        .clickable { onAddAttendee(suggestion) }
                        .padding(start = 8.dp),
                    color = AccentText,
                    fontSize = 13.sp
                )
            }
            // An attendee with a blank display name is shown by email.
            draft.attendees.forEach { attendee ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(attendee.displayName.ifBlank { attendee.email }, color = PrimaryText, fontSize = 14.sp)
                    TextActionButton("✕", onClick = { onRemoveAttendee(attendee) })
                }
            }
            // The extra attendee action appears only when at least one attendee is present.
            if (draft.attendees.isNotEmpty()) {
                TextButton(onClick = onTitleChange) {
                    AttendeesActionLabel()
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Delete is offered only when editing an existing event, and it is disabled while a
            // delete is running.
            if (isEditing) {
                TextButton(onClick = onDelete, enabled = !state.deleting) {
                    DeleteButtonLabel(state)
                }
                Spacer(Modifier.width(4.dp))
            }
            // Cancel uses the guarded dismiss passed in, so unsaved changes still prompt for
            // confirmation.
            TextButton(onClick = onDismiss, enabled = !state.saving) {
                CancelButtonLabel()
            }
            Spacer(Modifier.width(8.dp))
            PrimaryButton(
                if (state.saving) "Сохранение…" else "Сохранить",
                onSave,
                enabled = !state.saving
            )
        }
    }
}

/**
 * Opens the platform time picker in 24-hour mode, seeded from an "HH:mm" string. The listener
 * receives the result cast to String.
 */
fun showTimePicker(context: Context, value: String, listener: (String) -> Unit) {
    val parts = value.split(":")
    // Missing or unreadable parts fall back to 10 and 0, the same defaults DateTimeDialog uses for
    // a start time.
    val hour = parts.getOrNull(0)?.toIntOrNull() ?: 10
    val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
    TimePickerDialog(context, TimePickerListener { listener(it as String) }, hour, minute, true).show()
}

/**
 * Edits a copy of the rule in local state. onApply receives the edited rule, and onClear lets the
 * caller drop the rule entirely.
 */
@Composable
fun RecurrenceDialog(
    rule: RecurrenceRule,
    onDismiss: () -> Unit,
    onApply: (RecurrenceRule) -> Unit,
    onClear: () -> Unit
) {
    // remember has no key, so rule is read only on first composition. A different rule passed
    // while the dialog stays open does not replace the edits already made.
    val draft = remember { mutableStateOf(rule) }
    val context = LocalContext.current
    val pickerFormatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        RepeatSettingsContent(context, onDismiss, draft, pickerFormatter, onClear, onApply)
    }
}

/**
 * Calendar chooser. onSelect and onCreate take string arguments from CalendarPickerContent.
 */
@Composable
fun CalendarPicker(
    state: CalendarUiState,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    onCreate: (String) -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        CalendarPickerContent(state, onCreate, onDismiss, onSelect)
    }
}

/**
 * Bottom sheet over an untyped task list. Nothing here checks the element types, and the list is
 * passed straight to TaskListContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskListDialog(
    tasks: List<Any?>,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = SheetBackground,
    ) {
        TaskListContent(tasks)
    }
}

/**
 * Trash sheet. Restore and purge act per item through the two callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrashDialog(
    items: List<CalendarTrashItem>,
    onDismiss: () -> Unit,
    onRestore: (CalendarTrashItem) -> Unit,
    onPurge: (CalendarTrashItem) -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = SheetBackground,
    ) {
        TrashContent(items, onRestore, onPurge)
    }
}

/**
 * Shows the twelve months of a year as tappable tiles, each with the number of events that start
 * in it. The month that contains date is highlighted.
 */
@Composable
fun YearCalendarGrid(
    year: Int,
    date: LocalDate,
    events: List<CalendarEventItem>,
    onSelectMonth: (YearMonth) -> Unit,
    modifier: Modifier
) {
    // chunked(3) turns the twelve months into four rows of three.
    val months = (1..12).map { YearMonth.of(year, it) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        months.chunked(3).forEach { monthsRow ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each tile scans the whole event list, so the work grows as 12 times the number
                // of events. An event counts for the month its start falls in, in the device zone,
                // and events from other years count nowhere.
                monthsRow.forEach { month ->
                    val eventCount = events.count { item ->
                        val itemDate = Instant.ofEpochMilli(item.startEpochMilli)
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate()
                        itemDate.year == month.year && itemDate.month == month.month
                    }
                    // clip comes before background and clickable, so both the fill and the touch
                    // ripple keep the rounded shape.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (month == YearMonth.from(date)) SelectedBackground else SheetBackground)
                            .clickable { onSelectMonth(month) }
                            .padding(10.dp)
                    ) {
                        // Full standalone month name in Russian, the form used when the month
                        // stands alone rather than inside a date.
                        Text(
                            text = month.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.forLanguageTag("ru")),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelLarge
                        )
                        Text(
                            text = "$eventCount событ.",
                            color = MutedText,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card that opens a dropdown of calendars. subtitle carries a colour string rather than text.
 */
@Composable
fun SelectionSection(
    title: String,
    subtitle: String?,
    items: List<CalendarBookItem>,
    onSelect: (CalendarBookItem) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // A null or unreadable colour becomes parseColor's fallback colour.
    val color = parseColor(subtitle)
    Box {
        SectionCard(null, onClick = { expanded.value = true }) {
            CalendarSelectionLabel(color, title)
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            CalendarMenuItems(items, onSelect, expanded)
        }
    }
}

@Composable
fun SectionHeader(title: String) {
    Text(title, color = LabelColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * Borderless text field with the app's text style and accent cursor. TextFieldDecoration draws the
 * surroundings from the current value and the label.
 */
@Composable
fun LabeledTextField(
    value: String,
    onChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    singleLine: Boolean = true
) {
    BasicTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        textStyle = androidx.compose.ui.text.TextStyle(
            color = colorSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp
        ),
        singleLine = singleLine,
        cursorBrush = SolidColor(AccentColor),
        decorationBox = { innerTextField -> TextFieldDecoration(value, label, innerTextField) }
    )
}

/**
 * Rounded, bordered row used for most editor fields. weight is a minimum height, not a layout
 * weight, and enabled switches to top-aligned content for multi-line bodies.
 */
@Composable
fun SectionCard(
    content: ImageVector?,
    modifier: Modifier = Modifier,
    weight: Dp = 40.dp,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    body: @Composable RowScope.() -> Unit
) {
    // clickable comes before padding, so taps anywhere in the card, padding included, reach
    // onClick. A card with no onClick is not clickable at all.
    val cardModifier = modifier
        .fillMaxWidth()
        .heightIn(min = weight)
        .clip(RoundedCornerShape(8.dp))
        .background(colorRed)
        .border(1.dp, colorBorder, RoundedCornerShape(8.dp))
        .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
        // Cards taller than the default height get vertical padding as well
        .padding(horizontal = 12.dp, vertical = if (weight > 40.dp) 12.dp else 0.dp)
    // With the default 40 dp, the content is centred vertically. Tall cards (enabled = true) align
    // to the top, and the icon gets 2 dp of top padding to line up with the first text line.
    Row(
        modifier = cardModifier,
        verticalAlignment = if (enabled) Alignment.Top else Alignment.CenterVertically
    ) {
        // Without an icon, the body starts at the left padding with no spacer.
        if (content != null) {
            Icon(
                content,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .then(if (enabled) Modifier.padding(top = 2.dp) else Modifier),
                tint = colorProgress
            )
            Spacer(Modifier.width(12.dp))
        }
        body()
    }
}

/**
 * Always clickable. checked changes only the background colour.
 */
@Composable
fun ToggleIconButton(icon: ImageVector, checked: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(if (checked) AccentColor else InactiveBackground)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
    }
}

/**
 * When disabled, the button changes colour and clickable(enabled = false) ignores taps.
 */
@Composable
fun SaveButton(enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(if (enabled) AccentColor else DisabledBackground)
            .clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(bp.g_2.r(), contentDescription = "Сохранить", modifier = Modifier.size(20.dp), tint = Color.White)
    }
}

/**
 * Card showing the current choice that opens a menu of label and action pairs. OptionMenuItems
 * receives expanded so it can close the menu.
 */
@Composable
fun OptionSection(
    icon: ImageVector,
    selected: String,
    trailingIcon: ImageVector,
    options: List<Pair<String, () -> Unit>>
) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        SectionCard(icon, onClick = { expanded.value = true }) {
            OptionSectionLabel(selected, trailingIcon)
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            OptionMenuItems(options, expanded)
        }
    }
}

/**
 * Only the checkbox reacts to taps: the row and the label are not clickable.
 */
@Composable
fun CheckboxRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label)
        Checkbox(checked = checked, onCheckedChange = onChange)
    }
}

/**
 * When disabled, the row looks the same, but taps are ignored.
 */
@Composable
fun DeleteRow(label: String, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(SelectedBackground)
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = LabelColor, fontSize = 14.sp)
        Icon(ba.f0_2.p(), contentDescription = null, modifier = Modifier.size(18.dp), tint = AccentColor)
    }
}

/**
 * Only a count of exactly 1 picks the first form, so 0, 2 and 21 all get the second. Any freq
 * other than MONTHLY, DAILY or WEEKLY is named in years.
 */
fun frequencyUnitName(count: Int, freq: String): String {
    return when (freq) {
        "MONTHLY" -> if (count == 1) "месяц" else "месяцев"
        "DAILY" -> if (count == 1) "день" else "дней"
        "WEEKLY" -> if (count == 1) "неделя" else "недель"
        else -> if (count == 1) "год" else "лет"
    }
}

/**
 * Accepts "#RGB", "#RRGGBB" or "#AARRGGBB", with or without '#' and surrounding spaces. A null
 * value, any other length, or a non-hex digit gives the same colour as the first entry of
 * calendarColors.
 */
fun parseColor(value: String?): Color {
    if (value == null) return Color(0xFF0082C9)
    val clean = value.trim().removePrefix("#")
    return try {
        // "#abc" becomes "aabbcc", and OR-ing in 0xFF000000 gives the opaque colour 0xFFAABBCC.
        when (clean.length) {
            // Short #RGB form: every digit is doubled
            3 -> Color("${clean[0]}${clean[0]}${clean[1]}${clean[1]}${clean[2]}${clean[2]}".toLong(16) or 0xFF000000L)
            // Six digits get a fully opaque alpha added in front.
            6 -> Color(clean.toLong(16) or 0xFF000000L)
            // Eight digits are used as written, with alpha first, so "80FF0000" is a
            // half-transparent red.
            8 -> Color(clean.toLong(16))
            else -> Color(0xFF0082C9)
        }
    } catch (_: Throwable) {
        // Reached when toLong(16) meets a character that is not a hex digit, such as in "#12345G".
        Color(0xFF0082C9)
    }
}
