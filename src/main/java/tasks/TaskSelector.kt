package tasks

import androidx.compose.runtime.Composable
import app.mail.MailTargetList
import app.mail.calendarDropdown
import app.mail.dateField
import java.time.LocalDate

/** The task form's list (a target of the mail's "create a task"): the selected one's label; a click lists every list to pick from. */
@Composable
fun TaskSelector(lists: List<MailTargetList>, selected: MailTargetList?, label: (MailTargetList) -> String, onSelect: (MailTargetList) -> Unit) =
    calendarDropdown(lists, selected, label, onSelect, "Список задач")

/** The task form's deadline as dd.MM.yyyy, or "Срок" while there is none; a click opens the date picker. */
@Composable
fun DeadlinePicker(date: LocalDate?, onDateChange: (LocalDate?) -> Unit) = dateField("Срок", date, onDateChange)
