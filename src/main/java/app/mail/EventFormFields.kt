package app.mail

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A calendar an event made from a message can go to (scheduleEventFormContent): its CalDAV href and name. */
data class MailCalendar(val href: String, val displayName: String) {
    override fun toString(): String = displayName
}

/** The event form's date as dd.MM.yyyy; a click opens the platform date picker on it. */
@Composable
fun datePickerField(date: LocalDate, onDateChange: (LocalDate) -> Unit) = dateField("Дата", date, onDateChange)

/** A date as dd.MM.yyyy, or [hint] while there is none; a click opens the platform date picker on it (on today without one). */
@Composable
fun dateField(hint: String, date: LocalDate?, onDateChange: (LocalDate) -> Unit) {
    val context = LocalContext.current
    MailUi.DateField(hint, date?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")).orEmpty(), {
        val shown = date ?: LocalDate.now()
        // DatePickerDialog's months start at 0, LocalDate's at 1.
        DatePickerDialog(context, { _, year, month, day -> onDateChange(LocalDate.of(year, month + 1, day)) }, shown.year, shown.monthValue - 1, shown.dayOfMonth).show()
    }, Modifier.fillMaxWidth())
}

/** The event form's calendar (or another list's item, [hint] naming it): the selected one's label; a click lists every item to pick from. */
@Composable
fun <T> calendarDropdown(items: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit, hint: String = "Календарь") {
    var expanded by remember { mutableStateOf(false) }
    Box {
        MailUi.DateField(hint, selected?.let(label).orEmpty(), { expanded = true }, Modifier.fillMaxWidth())
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            for (item in items) {
                DropdownMenuItem(text = { Text(label(item)) }, onClick = {
                    expanded = false
                    onSelect(item)
                })
            }
        }
    }
}
