/*
 * Two functions each return a composable lambda rather than drawing anything themselves, so the
 * caller invokes the result inside its own layout. Both lambdas read and write MutableState
 * holders that the caller owns, so each edit triggers recomposition and is visible to the caller
 * right away. The event form hands its collected values to onCreate only when a calendar is
 * selected. The edit bar hosts a platform EditText through AndroidView and keeps a reference to it
 * in editText. That reference lets the emoji toggle refocus the field and lets Send clear it,
 * while editedText is pushed back into the field on updates.
 */
package app.mail

import android.view.View
import android.widget.EditText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import app.ui.compose2.Palette as Colors
import app.compose.compose2.gradientButton
import app.compose.compose2.inputField
import app.compose.compose2.textButton
import java.time.LocalDate
import ru.torvanex.pelrotra.mobile.R

/**
 * The form's content depends on allDay and on whether the calendars list is empty. Create is
 * enabled only when no creation is running, the title is not blank and a calendar is selected.
 */
fun scheduleEventFormContent(
    title: MutableState<String>,
    calendars: List<MailCalendar>,
    selectedCalendar: MutableState<MailCalendar?>,
    description: MutableState<String>,
    date: MutableState<LocalDate>,
    allDay: MutableState<Boolean>,
    startTime: MutableState<String>,
    endTime: MutableState<String>,
    onDismiss: () -> Unit,
    isCreating: Boolean,
    onCreate: (MailCalendar, String, String, LocalDate, String, String, Boolean) -> Unit,
): @Composable () -> Unit = {
    inputField(title.value, { title.value = it }, "Название")
    Text(text = "Дата", color = Colors.accent, style = MaterialTheme.typography.bodyMedium)
    datePickerField(date.value, { date.value = it })
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unchecking all-day shows the time fields again. Checking it only hides them: startTime
        // and endTime keep their text and are still passed to onCreate, together with the allDay
        // flag.
        Checkbox(
            checked = allDay.value,
            onCheckedChange = { allDay.value = it },
            colors = CheckboxDefaults.colors(checkedColor = Colors.primary),
        )
        Text(text = "Весь день", color = Colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
    }
    // Start and end times are only asked for events that don't last the whole day
    if (!allDay.value) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both boxes have weight 1f, so the start and end fields split the row evenly.
            Box(Modifier.weight(1f)) {
                inputField(startTime.value, { startTime.value = it }, "Начало (ЧЧ:ММ)")
            }
            Box(Modifier.weight(1f)) {
                inputField(endTime.value, { endTime.value = it }, "Конец (ЧЧ:ММ)")
            }
        }
    }
    if (calendars.isNotEmpty()) {
        Text(text = "Календарь", color = Colors.accent, style = MaterialTheme.typography.bodyMedium)
        // Entries are labelled with MailCalendar.toString(). If calendars is empty, the dropdown
        // is hidden and selectedCalendar keeps whatever value the caller set; if that is null,
        // Create stays disabled.
        calendarDropdown(
            calendars,
            selectedCalendar.value,
            { calendar: MailCalendar -> calendar.toString() },
            { selectedCalendar.value = it },
        )
    }
    inputField(description.value, { description.value = it }, "Описание", minLines = 3)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Cancel only calls onDismiss and leaves every state holder unchanged.
        textButton("Отмена", onDismiss, Modifier.weight(1f))
        gradientButton(
            if (isCreating) "Создание…" else "Создать",
            {
                // The selection is read again at click time, because the enabled flag below was
                // computed at the last composition.
                val calendar = selectedCalendar.value
                if (calendar != null) {
                    // Arguments follow onCreate's order: calendar, title, description, date,
                    // start, end, allDay. The time strings are passed exactly as typed, with no
                    // parsing here.
                    onCreate(
                        calendar,
                        title.value,
                        description.value,
                        date.value,
                        startTime.value,
                        endTime.value,
                        allDay.value,
                    )
                }
            },
            Modifier.weight(1f),
            !isCreating && title.value.isNotBlank() && selectedCalendar.value != null,
        )
    }
}

/**
 * The bar shows the original message above an emoji toggle, an embedded EditText and a Send
 * button. Typed text leaves through onTextChange, and incoming text arrives through editedText.
 */
fun editMessageBarContent(
    messageText: String,
    keyboardController: SoftwareKeyboardController?,
    onCloseEdit: () -> Unit,
    editedText: MutableState<String>,
    view: View,
    editorState: x4.x_2,
    onTextChange: (String) -> Unit,
    sendEnabled: Boolean,
    onSend: () -> Unit,
    editText: MutableState<EditText?>,
    emojiVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    Column(Modifier.padding(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Edit, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.nc_edit_message_text),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge,
            )
            // Closing hides the keyboard and empties editedText before notifying onCloseEdit.
            IconButton(onClick = {
                keyboardController?.hide()
                editedText.value = ""
                onCloseEdit()
            }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        // The message being edited is limited to one line and ends with an ellipsis when it is
        // longer.
        Text(
            text = messageText,
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The flag is flipped first, and the branch acts on the new value. Opening the emoji
            // panel clears focus and hides the keyboard; closing it refocuses the stored EditText,
            // if one exists, and shows the keyboard.
            IconButton(onClick = {
                emojiVisible.value = !emojiVisible.value
                if (emojiVisible.value) {
                    view.clearFocus()
                    keyboardController?.hide()
                } else {
                    editText.value?.requestFocus()
                    keyboardController?.show()
                }
            }) {
                Icon(
                    Icons.Default.Face,
                    contentDescription = null,
                    tint = if (emojiVisible.value) Colors.primary else Colors.textPrimary,
                )
            }
            // The factory builds the EditText once and publishes it into editText for the emoji
            // toggle and the Send button.
            AndroidView(
                factory = { context ->
                    EditText(context).also { field ->
                        editText.value = field
                        // Every text change is reported, including those made by setText in update
                        // and by the clear after sending, because setText fires the watcher.
                        field.doAfterTextChanged { onTextChange(it?.toString().orEmpty()) }
                    }
                },
                modifier = Modifier.weight(1f).wrapContentHeight(),
                update = { field ->
                    if (field.text.toString() != editedText.value) {
                        // The text is written only when it differs from editedText. Writing
                        // identical text would fire the watcher again and move the cursor.
                        field.setText(editedText.value)
                    }
                },
            )
            // The click handler checks sendEnabled again, in addition to the enabled parameter.
            IconButton(
                onClick = {
                    if (sendEnabled) {
                        keyboardController?.hide()
                        onSend()
                        // Both the state and the view are cleared, so they stay equal and update
                        // has nothing stale to write back.
                        editedText.value = ""
                        editText.value?.setText("")
                    }
                },
                enabled = sendEnabled,
            ) {
                // The tint follows sendEnabled, so a disabled Send uses the plain text color.
                Icon(
                    Icons.AutoMirrored.Filled.Send,
                    contentDescription = null,
                    tint = if (sendEnabled) Colors.primary else Colors.textPrimary,
                )
            }
        }
    }
}
