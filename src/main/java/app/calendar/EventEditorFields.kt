/*
 * The editor fields are stateless: each shows a value of the CalendarEventDraft and reports an
 * edit either as a copy of the draft with one field changed or as raw text handed to a search
 * callback. The caller owns the draft, so a field shows a new value only once the caller stores
 * what it receives and recomposes. The sheet bodies follow the same pattern with their own state
 * types (CalendarUserSettings, CalendarCreateBookDraft, CalendarUiState). CalendarPickerContent is
 * the only one that keeps local state, the typed name of a new calendar.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.LabelColor
import ui.MutedText
import ui.PrimaryButton
import ui.PrimaryText
import ui.TextActionButton

// The event editor's fields and the calendar sheets' bodies that EventScreensKt names.

/** An attachment of the draft: its path or URL, as CalendarEventDraft.attachments holds it. */
typealias Attachment = String

@Composable
fun RowScope.EventTitleField(draft: CalendarEventDraft, onChange: (CalendarEventDraft) -> Unit) {
    // weight(1f) makes the field take the row's width left over after its siblings.
    LabeledTextField(draft.title, { onChange(draft.copy(title = it)) }, "Название", Modifier.weight(1f))
}

@Composable
fun RowScope.EventDescriptionField(draft: CalendarEventDraft, onChange: (CalendarEventDraft) -> Unit) {
    // singleLine = false lets the description wrap over several lines.
    LabeledTextField(draft.description, { onChange(draft.copy(description = it)) }, "Добавьте описание", Modifier.weight(1f), singleLine = false)
}

/** Typing asks for suggestions; the view model's search keeps the typed text in the draft. */
@Composable
fun RowScope.EventLocationField(draft: CalendarEventDraft, onSearchLocations: (String) -> Unit) {
    // The field always shows draft.location. If the search callback does not write the text back
    // into the draft, typing appears to do nothing.
    LabeledTextField(draft.location, onSearchLocations, "Добавить местоположение", Modifier.weight(1f))
}

/** The event's categories (comma-separated), as EventPillContent2 kind 3 edits them. */
@Composable
fun RowScope.EventLinkField(draft: CalendarEventDraft, onChange: (CalendarEventDraft) -> Unit) {
    // The categories stay one string; nothing here splits them at the commas.
    LabeledTextField(draft.categories, { onChange(draft.copy(categories = it)) }, "Категории", Modifier.weight(1f))
}

@Composable
fun RowScope.AttendeeSearchField(draft: CalendarEventDraft, onSearchAttendees: (String) -> Unit) {
    // As with the location, the shown text is draft.attendeeQuery, so the search callback must
    // store the query.
    LabeledTextField(draft.attendeeQuery, onSearchAttendees, "Добавить участника", Modifier.weight(1f))
}

/** The attachments' count, with a spinner while a device file uploads. */
@Composable
fun RowScope.AttachmentsLabel(draft: CalendarEventDraft, state: CalendarUiState) {
    // No attachments show "Добавить вложение"; three show "Вложений: 3".
    val title = if (draft.attachments.isEmpty()) "Добавить вложение" else "Вложений: " + draft.attachments.size
    Text(title, modifier = Modifier.weight(1f), color = PrimaryText, fontSize = 14.sp)
    // The spinner follows attachmentUploading only; the label does not change while it runs.
    if (state.attachmentUploading) {
        CircularProgressIndicator(modifier = Modifier.padding(4.dp).height(16.dp), strokeWidth = 2.dp)
    }
}

/** The attach menu: a cloud file (the files picker) or a file of the device. */
@Composable
fun ColumnScope.AttachMenuItems(onCloudFile: () -> Unit, onDeviceFile: () -> Unit, expanded: MutableState<Boolean>) {
    // Each entry closes the menu before running its action.
    DropdownMenuItem(text = { Text("Из облака") }, onClick = { expanded.value = false; onCloudFile() })
    DropdownMenuItem(text = { Text("С устройства") }, onClick = { expanded.value = false; onDeviceFile() })
}

@Composable
fun RowScope.DeleteButtonLabel(state: CalendarUiState) {
    // Only the text reflects state.deleting; nothing here disables the button.
    Text(if (state.deleting) "Удаление…" else "Удалить", color = MaterialTheme.colorScheme.error)
}

/** The user settings sheet: the view options, the default reminder and the ICS import. */
@Composable
fun SettingsSheetBody(settings: CalendarUserSettings, onChange: (CalendarUserSettings) -> Unit, onImportClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Настройки календаря", color = PrimaryText, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        // The time zone is shown read-only.
        Text("Часовой пояс: " + settings.timezone, color = LabelColor, fontSize = 14.sp)
        // Each checkbox reports a copy of the settings with just its own flag changed.
        CheckboxRow("Показывать выходные", settings.showWeekends) { onChange(settings.copy(showWeekends = it)) }
        CheckboxRow("Номера недель", settings.showWeekNumbers) { onChange(settings.copy(showWeekNumbers = it)) }
        CheckboxRow("Показывать задачи", settings.showTasks) { onChange(settings.copy(showTasks = it)) }
        CheckboxRow("Задачи в боковой панели", settings.tasksSidebar) { onChange(settings.copy(tasksSidebar = it)) }
        // Each (minutes, label) pair of reminderOptions becomes its label paired with an action
        // that stores those minutes as the default reminder.
        OptionSection(
            uk.k.q(),
            "Напоминание по умолчанию: " + formatReminderLabel(settings.defaultReminderMinutes),
            on.m_2.C(),
            reminderOptions.map { (minutes, label) -> label to { onChange(settings.copy(defaultReminderMinutes = minutes)) } }
        )
        // The import button only calls onImportClick.
        TextActionButton("Импорт календаря (.ics)", onClick = onImportClick)
        Spacer(Modifier.height(16.dp))
    }
}

/** The new calendar's name and kind; a subscription asks for its address. */
@Composable
fun CreateCalendarForm(draft: CalendarCreateBookDraft, onDraftChange: (CalendarCreateBookDraft) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionCard(null) {
            LabeledTextField(draft.name, { onDraftChange(draft.copy(name = it)) }, "Название", Modifier.weight(1f))
        }
        // One radio row is drawn for each SyncMode, in declaration order.
        for (mode in SyncMode.values()) {
            val label = when (mode) {
                SyncMode.NEW -> "Новый календарь"
                SyncMode.WITH_TASKS -> "Календарь с задачами"
                SyncMode.SUBSCRIBE -> "Подписка по ссылке"
            }
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    // Choosing a mode sets withTasks to true only for WITH_TASKS, so leaving that
                    // mode clears it. The name and subscriptionUrl are kept.
                    onDraftChange(draft.copy(mode = mode, withTasks = mode == SyncMode.WITH_TASKS))
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick = null leaves taps to the row's clickable, so the whole row selects the
                // mode.
                RadioButton(selected = draft.mode == mode, onClick = null)
                Text(label, color = PrimaryText, fontSize = 14.sp)
            }
        }
        // The address field is shown only for SUBSCRIBE. A URL typed earlier stays in the draft
        // when the user switches to another mode.
        if (draft.mode == SyncMode.SUBSCRIBE) {
            SectionCard(null) {
                LabeledTextField(draft.subscriptionUrl, { onDraftChange(draft.copy(subscriptionUrl = it)) }, "Адрес (webcal:// или https://)", Modifier.weight(1f))
            }
        }
    }
}

/** The writable calendars to choose from, and a new calendar by name. */
@Composable
fun CalendarPickerContent(state: CalendarUiState, onCreate: (String) -> Unit, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    // remember keeps the typed name across recompositions; it starts empty again when the dialog
    // leaves the composition.
    val newName = remember { mutableStateOf("") }
    Surface(modifier = Modifier.fillMaxWidth(0.9f), shape = RoundedCornerShape(16.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Календарь", color = PrimaryText, fontWeight = FontWeight.Bold, fontSize = 18.sp)
            // Only writable calendars are offered. A tap reports the calendar's id and then
            // dismisses the dialog.
            state.calendars.filter { it.writable }.forEach { book ->
                Row(modifier = Modifier.fillMaxWidth().clickable { onSelect(book.id); onDismiss() }.padding(vertical = 8.dp)) {
                    CalendarSelectionLabel(parseColor(book.color), book.displayName)
                }
            }
            SectionCard(null) {
                LabeledTextField(newName.value, { newName.value = it }, "Новый календарь", Modifier.weight(1f))
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                DialogCancelButton(onDismiss)
                // Creating is enabled only for a non-blank name, and the name is passed trimmed
                // (for example "  Work " becomes "Work"). Creating does not dismiss the dialog
                // here.
                PrimaryButton("Создать", { onCreate(newName.value.trim()) }, enabled = newName.value.isNotBlank())
            }
        }
    }
}

/** The tasks without a date: their titles, or a note when there are none. */
@Composable
fun TaskListContent(tasks: List<Any?>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).verticalScroll(rememberScrollState())) {
        Text("Задачи без даты", color = PrimaryText, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Spacer(Modifier.height(8.dp))
        // With no tasks the note is shown and the loop below draws nothing.
        if (tasks.isEmpty()) {
            Text("Нет задач", color = MutedText, fontSize = 14.sp)
        }
        // Event and task items show their summary; any other object falls back to toString().
        tasks.forEach { task ->
            val title = when (task) {
                is CalendarEventItem -> task.summary
                is CalendarTaskItem -> task.summary
                else -> task.toString()
            }
            Text(title, color = PrimaryText, fontSize = 14.sp, modifier = Modifier.padding(vertical = 6.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/** The deleted events: each can be restored or removed for good. */
@Composable
fun TrashContent(items: List<CalendarTrashItem>, onRestore: (CalendarTrashItem) -> Unit, onPurge: (CalendarTrashItem) -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).verticalScroll(rememberScrollState())) {
        Text("Корзина", color = PrimaryText, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Spacer(Modifier.height(8.dp))
        if (items.isEmpty()) {
            Text("Корзина пуста", color = MutedText, fontSize = 14.sp)
        }
        items.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    // A blank summary falls back to the uid so that the row is never empty.
                    // deletedAt is shown exactly as given.
                    Text(item.summary.ifBlank { item.uid }, color = PrimaryText, fontSize = 14.sp)
                    Text(item.deletedAt, color = MutedText, fontSize = 12.sp)
                }
                // Both buttons hand the item straight to their callback, with no confirmation
                // here.
                TextActionButton("Восстановить", onClick = { onRestore(item) })
                TextActionButton("Удалить", onClick = { onPurge(item) })
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}
