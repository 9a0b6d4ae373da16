/*
 * Renders a full-screen mail search form bound to a caller-owned MutableState of MailSearchParams.
 * Each edit assigns a fresh copy with one property changed, so the caller's state always holds the
 * whole current form. Date fields are set through pickDate, which opens a system dialog and writes
 * the formatted date back asynchronously. Clear notifies the caller and then resets the form to
 * defaults. Search hands the current params to the caller before closing. Swiping the surface away
 * and tapping the close icon both end in onClose.
 */
package app.mail

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.Palette as ThemeColors
import app.ui.compose2.UiComponents
import app.ui.compose2.swipeToDismiss
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
internal fun SearchFormScreen(
    formState: MutableState<MailSearchParams>,
    dateFormat: SimpleDateFormat,
    context: Context,
    onFilterChange: () -> Unit,
    onSearchClick: (MailSearchParams) -> Unit,
    onClose: () -> Unit,
) {
    // Wrapping the surface in swipeToDismiss lets a swipe close the screen through the same
    // onClose callback as the close icon.
    Surface(
        modifier = swipeToDismiss(Modifier.fillMaxSize(), onClose, false, 7),
        color = ThemeColors.white2,
    ) {
        val t = MaterialTheme.typography
        // This snapshot is used only to display values; the change lambdas read formState.value
        // again, so each update builds on the latest params rather than on this composition's
        // copy.
        val search = formState.value
        Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Параметры поиска",
                    color = ThemeColors.primaryContainer,
                    fontWeight = FontWeight.SemiBold,
                    style = t.titleLarge,
                )
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            Spacer(Modifier.height(12.dp))

            // Scrollable list of search fields between the header and the buttons
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                MailUi.LabeledField(
                    label = "Тема",
                    hint = "Тема поиска",
                    value = search.subject,
                    onValueChange = { formState.value = formState.value.copy(subject = it) },
                )
                MailUi.LabeledField(
                    label = "Тело",
                    hint = "Найти",
                    value = search.body,
                    onValueChange = { formState.value = formState.value.copy(body = it) },
                )

                // Dates are kept as strings in dateFormat's pattern. The tap only opens the
                // dialog, and the state changes later, when the user confirms a date.
                MailUi.DateRangeFields(
                    startDate = search.dateStart,
                    endDate = search.dateEnd,
                    onStartClick = {
                        pickDate(context, dateFormat) { formState.value = formState.value.copy(dateStart = it) }
                    },
                    onEndClick = {
                        pickDate(context, dateFormat) { formState.value = formState.value.copy(dateEnd = it) }
                    },
                )

                MailUi.LabeledField(
                    label = "От",
                    hint = "Выберите отправителей",
                    value = search.from,
                    onValueChange = { formState.value = formState.value.copy(from = it) },
                )
                MailUi.LabeledField(
                    label = "Кому",
                    hint = "Выберите получателей",
                    value = search.to,
                    onValueChange = { formState.value = formState.value.copy(to = it) },
                )
                MailUi.LabeledField(
                    label = "Коп",
                    hint = "Выберите получателей CC",
                    value = search.cc,
                    onValueChange = { formState.value = formState.value.copy(cc = it) },
                )
                MailUi.LabeledField(
                    label = "СкрКоп",
                    hint = "Выберите получателей BCC",
                    value = search.bcc,
                    onValueChange = { formState.value = formState.value.copy(bcc = it) },
                )
                MailUi.LabeledField(
                    label = "Метки",
                    hint = "Выбор меток",
                    value = search.tags,
                    onValueChange = { formState.value = formState.value.copy(tags = it) },
                )

                Spacer(Modifier.height(4.dp))
                Text("Отмечено как", fontWeight = FontWeight.SemiBold, style = t.labelLarge)
                // Each checkbox flips one Boolean flag in the params, using the same
                // copy-and-assign pattern as the text fields.
                MailUi.CheckboxRow("Важное", search.important) { formState.value = formState.value.copy(important = it) }
                MailUi.CheckboxRow("В избранное", search.starred) { formState.value = formState.value.copy(starred = it) }
                MailUi.CheckboxRow("Непрочитанное", search.unread) { formState.value = formState.value.copy(unread = it) }
                MailUi.CheckboxRow("Имеет вложения", search.hasAttachments) { formState.value = formState.value.copy(hasAttachments = it) }
                MailUi.CheckboxRow("Упоминания меня", search.mentionsMe) { formState.value = formState.value.copy(mentionsMe = it) }
            }
            Spacer(Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                UiComponents.TextButton(
                    text = "Очистить",
                    onClick = {
                        onFilterChange()
                        formState.value = MailSearchParams()
                    },
                    modifier = Modifier.weight(1f),
                )
                UiComponents.GradientButton(
                    text = "Поиск",
                    onClick = {
                        onSearchClick(formState.value)
                        onClose()
                    },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

// Shows a date picker and hands the chosen date, formatted with dateFormat, to onPicked.
private fun pickDate(context: Context, dateFormat: SimpleDateFormat, onPicked: (String) -> Unit) {
    // The calendar starts at the current moment, so the dialog opens on today's date.
    val calendar = Calendar.getInstance()
    DatePickerDialog(
        context,
        { _, year, month, day ->
            calendar.set(year, month, day)
            onPicked(dateFormat.format(calendar.time))
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    ).show()
}
