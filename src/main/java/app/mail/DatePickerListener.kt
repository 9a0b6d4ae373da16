/*
 * Turns a picked date into output in one of two ways, chosen by mode. Mode 0 sets the date on a
 * Calendar, formats it and hands the text to the callback. Any other mode treats the target as a
 * Context and opens a 24-hour time picker. That picker starts at the LocalDateTime's hour and
 * minute and passes the chosen date on to DateTimePickListener.
 */
package app.mail

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import app.callback.ValueCallback2
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar

class DatePickerListener(
    private val mode: Int,
    private val target: Any,
    private val callback: ValueCallback2<String>,
    private val format: Any
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        when (mode) {
            0 -> {
                val calendar = target as Calendar
                val dateFormat = format as SimpleDateFormat
                calendar.set(year, month, dayOfMonth)
                val s = dateFormat.format(calendar.time)
                callback.invoke(s)
            }
            else -> {
                val context = target as Context
                val dateTime = format as LocalDateTime
                // DatePicker months count from 0, but LocalDate.of expects 1 to 12, so month 0
                // becomes January.
                val date = LocalDate.of(year, month + 1, dayOfMonth)
                TimePickerDialog(
                    context,
                    DateTimePickListener(callback as (LocalDateTime) -> Unit, date),
                    dateTime.hour,
                    dateTime.minute,
                    true
                ).show()
            }
        }
    }
}
