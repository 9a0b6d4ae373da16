/*
 * Renders one of two Compose forms from a single class: a support request form (subject, message,
 * pending files, send) or a task creation form (title, description, optional task list, deadline,
 * cancel and create). Each public constructor fixes the variant and packs its callbacks and states
 * into shared private slots, and invoke() routes to the matching private composable, which casts
 * those slots back. Text fields write straight into the caller's MutableState objects, so the
 * caller owns the form data and gets its current values when send or create fires.
 */
package support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import common.AppTextField
import common.LabelColor
import common.PrimaryButton
import common.SecondaryButton
import common.TitleColor
import java.time.LocalDate
import tasks.DeadlinePicker
import app.mail.MailTargetList as Task
import tasks.TaskSelector

/**
 * Task form content. Variant 0 is the support request form; variant 1 is the task form.
 */
class TaskFormContent private constructor(
    private val variant: Int,
    private val onSecondaryAction: () -> Unit,
    private val items: List<*>,
    private val dateState: Any?,
    private val closeOrSelectedTask: Any?,
    private val isSending: Boolean,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val onAction: Any?
) {
    /**
     * Builds variant 0: onAttach fills the onSecondaryAction slot, onRemoveItem goes into
     * dateState and onClose into closeOrSelectedTask, so slot names do not match their content
     * here.
     */
    constructor(
        onAttach: () -> Unit,
        items: List<*>,
        onRemoveItem: (Any?) -> Unit,
        onClose: () -> Unit,
        isSending: Boolean,
        subjectState: MutableState<String>,
        messageState: MutableState<String>,
        onSend: (String, String) -> Unit
    ) : this(0, onAttach, items, onRemoveItem, onClose, isSending, subjectState, messageState, onSend)

    /**
     * Builds variant 1: deadlineState goes into the dateState slot and selectedTaskState into
     * closeOrSelectedTask, matching the casts in invokeTaskForm.
     */
    constructor(
        titleState: MutableState<String>,
        descriptionState: MutableState<String>,
        tasks: List<*>,
        selectedTaskState: MutableState<Task?>,
        deadlineState: MutableState<LocalDate?>,
        onCancel: () -> Unit,
        isSending: Boolean,
        onCreate: (String, String, Task?, LocalDate?) -> Unit
    ) : this(1, onCancel, tasks, deadlineState, selectedTaskState, isSending, titleState, descriptionState, onCreate)

    /**
     * Any variant other than 0 renders the task form; only the constructors set it, to 0 or 1.
     */
    @Composable
    operator fun invoke() {
        if (variant == 0) invokeRequestForm() else invokeTaskForm()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun invokeRequestForm() {
        // These unchecked casts hold only because the variant-0 constructor stored values of these
        // types in the shared slots.
        val onRemoveItem = dateState as (Any?) -> Unit
        val onClose = closeOrSelectedTask as () -> Unit
        val onSend = onAction as (String, String) -> Unit
        Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Создание запроса",
                    color = TitleColor,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                // Closing is blocked while a send is in flight.
                IconButton(onClick = onClose, enabled = !isSending) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            DescriptionField(
                titleState.value,
                { titleState.value = it },
                "Тема",
                Modifier.padding(top = 24.dp),
                true
            )
            // weight(1f) gives the message input the Column's remaining height; onSecondaryAction
            // holds onAttach in this variant.
            DescriptionInput(
                descriptionState.value,
                { descriptionState.value = it },
                onSecondaryAction,
                Modifier.padding(top = 12.dp).weight(1f),
                6
            )
            // The list is only read here; removing a file is left to onRemoveItem.
            PendingFilesRow(items as List<SupportPendingFile>, onRemoveItem, Modifier.padding(top = 12.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Sending needs a non-blank subject and message and no send in flight, e.g. a
                // subject of only spaces keeps the button disabled.
                PrimaryButton(
                    text = if (isSending) "…" else "Отправить",
                    onClick = { onSend(titleState.value, descriptionState.value) },
                    enabled = titleState.value.isNotBlank() && descriptionState.value.isNotBlank() && !isSending
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun invokeTaskForm() {
        // Slots are read as the variant-1 constructor filled them: the selection state and the
        // deadline state.
        val selectedTask = closeOrSelectedTask as MutableState<Task?>
        val deadline = dateState as MutableState<LocalDate?>
        val onCreate = onAction as (String, String, Task?, LocalDate?) -> Unit
        AppTextField(
            value = titleState.value,
            onValueChange = { titleState.value = it },
            label = "Название"
        )
        AppTextField(
            value = descriptionState.value,
            onValueChange = { descriptionState.value = it },
            label = "Описание",
            minLines = 3
        )
        // With an empty list the label and selector are skipped.
        if (items.isNotEmpty()) {
            Text(
                text = "Список задач",
                color = LabelColor,
                style = MaterialTheme.typography.bodyMedium
            )
            // Tasks are shown by name; a pick is written into the selection state that onCreate
            // later reads.
            TaskSelector(
                items as List<Task>,
                selectedTask.value,
                { task: Task -> task.name },
                { selectedTask.value = it }
            )
        }
        Text(
            text = "Срок",
            color = LabelColor,
            style = MaterialTheme.typography.bodyMedium
        )
        DeadlinePicker(deadline.value, { deadline.value = it })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SecondaryButton(
                text = "Отмена",
                onClick = onSecondaryAction,
                modifier = Modifier.weight(1f)
            )
            // onCreate gets the current title, description, selected task and deadline, which may
            // be null; the description may be blank.
            PrimaryButton(
                text = if (isSending) "Создание…" else "Создать",
                onClick = { onCreate(titleState.value, descriptionState.value, selectedTask.value, deadline.value) },
                modifier = Modifier.weight(1f),
                // A task must be picked before creating
                enabled = !isSending && titleState.value.isNotBlank() && selectedTask.value != null
            )
        }
    }
}
