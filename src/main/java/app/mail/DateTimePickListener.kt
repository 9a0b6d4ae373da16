/*
 * Pairs a fixed date with the hour and minute chosen in a time picker dialog and passes the
 * combined date-time to a callback.
 */
package app.mail

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalDate

class DateTimePickListener(
    private val onDateTimeSelected: (java.time.LocalDateTime) -> Unit,
    private val date: LocalDate
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Seconds and nanoseconds are zero, and the result has no time zone attached.
        val time = java.time.LocalDateTime.of(date, java.time.LocalTime.of(hourOfDay, minute))
        onDateTimeSelected(time)
    }
}
