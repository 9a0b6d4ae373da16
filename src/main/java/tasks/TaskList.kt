package tasks

import androidx.compose.runtime.Composable
import app.mail.calendarDropdown
import app.mail.dateField
import java.time.LocalDate

/** A task list a new task can go to (TaskFormContent's selector): its [title]. */
class TaskList(val title: String)

/** The task form's list: the selected one's label; a click lists every list to pick from. */
@Composable
fun TaskSelector(lists: List<TaskList>, selected: TaskList?, label: (TaskList) -> String, onSelect: (TaskList) -> Unit) =
    calendarDropdown(lists, selected, label, onSelect, "Список задач")

/** The task form's deadline as dd.MM.yyyy, or "Срок" while there is none; a click opens the date picker. */
@Composable
fun DeadlinePicker(date: LocalDate?, onDateChange: (LocalDate?) -> Unit) = dateField("Срок", date, onDateChange)
