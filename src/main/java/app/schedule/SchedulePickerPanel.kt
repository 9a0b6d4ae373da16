package app.schedule

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * The picker that schedules (or reschedules) a chat message: quick times, a chosen date and time,
 * and sending without a notification. Times are epoch seconds, as the chat API counts them;
 * onSchedule gets the time and whether to send silently.
 *
 * The same class also carries the state of a few unrelated holders the app builds from a
 * Context (audio focus, an executor, a service connection): those are the public fields below.
 */
class SchedulePickerPanel(
    private val text: String?,
    private val sendAt: Long?,
    private val onDismiss: (() -> Any?)?,
    private val onSchedule: ((Long, Boolean) -> Any?)?,
    private val sendWithoutNotification: Boolean,
    private val theme: Any?,
) {
    /** The holder built from a Context. */
    constructor(context: Context) : this(null, null, null, null, false, null) {
        this.context = context
    }

    @JvmField var context: Context? = null
    @JvmField var hasAudioFocus: Boolean = false
    @JvmField var listener: Any? = null
    @JvmField var executor: Any? = null
    @JvmField var source: Any? = null
    @JvmField var dependency: Any? = null
    @JvmField var disabled: Boolean = false
    @JvmField var manager: Any? = null
    @JvmField var state: Any? = null

    private val silent = mutableStateOf(sendWithoutNotification)

    private fun schedule(time: LocalDateTime, dismissed: MutableState<Boolean>) {
        onSchedule?.invoke(time.atZone(ZoneId.systemDefault()).toEpochSecond(), silent.value)
        dismissed.value = true
    }

    /** The picker as a dialog, until dismissed is set. */
    @Composable
    @JvmName("renderDismissDialog")
    fun Show(dismissed: MutableState<Boolean>, context: Context) {
        if (dismissed.value) return
        val now = LocalDateTime.now()
        val laterToday = now.toLocalDate().atTime(18, 0)
        val tomorrow = now.toLocalDate().plusDays(1).atTime(8, 0)
        val monday = now.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atTime(8, 0)
        val chipFormat = DateTimeFormatter.ofPattern("EEE, d MMM, HH:mm", Locale("ru"))
        AlertDialog(
            onDismissRequest = {
                onDismiss?.invoke()
                dismissed.value = true
            },
            title = { Text("Запланировать сообщение") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (!text.isNullOrBlank()) {
                        Text(text, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                    }
                    if (now.isBefore(laterToday.minusMinutes(30))) {
                        renderOptionChip("Сегодня позже", laterToday.format(chipFormat), true, { schedule(laterToday, dismissed) })
                    }
                    renderOptionChip("Завтра", tomorrow.format(chipFormat), true, { schedule(tomorrow, dismissed) })
                    renderOptionChip("В понедельник", monday.format(chipFormat), true, { schedule(monday, dismissed) })
                    renderOptionChip("Выбрать дату и время", "", true, { pickDateTime(context, dismissed) })
                    renderOptionButton(silent, "Отправить без уведомления", { silent.value = !silent.value })
                }
            },
            confirmButton = { renderActionButtons(dismissed) },
        )
    }

    /** The date picker, then the time picker, starting from sendAt (or now). */
    private fun pickDateTime(context: Context, dismissed: MutableState<Boolean>) {
        val start = sendAt?.takeIf { it > 0 }
            ?.let { LocalDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) }
            ?: LocalDateTime.now().plusHours(1)
        DatePickerDialog(context, { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            TimePickerDialog(context, { _, hour, minute ->
                schedule(date.atTime(LocalTime.of(hour, minute)), dismissed)
            }, start.hour, start.minute, true).show()
        }, start.year, start.monthValue - 1, start.dayOfMonth).show()
    }

    /** One quick choice: its label and the time it stands for. */
    @Composable
    fun renderOptionChip(label: String, time: String, enabled: Boolean, onClick: () -> Any?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled) { onClick() }
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            if (time.isNotEmpty()) Text(time, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** A switch row; toggle holds its value (a MutableState<Boolean>). */
    @Composable
    fun renderOptionButton(toggle: Any?, label: String, onClick: () -> Any?) {
        @Suppress("UNCHECKED_CAST")
        val checked = (toggle as? MutableState<Boolean>)?.value ?: silent.value
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Switch(checked = checked, onCheckedChange = { onClick() })
        }
    }

    /** The dialog's cancel button; dismissed (a MutableState<Boolean>) closes the picker. */
    @Composable
    fun renderActionButtons(dismissed: Any?) {
        TextButton(onClick = {
            onDismiss?.invoke()
            @Suppress("UNCHECKED_CAST")
            (dismissed as? MutableState<Boolean>)?.value = true
        }) { Text("Отмена") }
    }
}
