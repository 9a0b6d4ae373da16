/*
 * Turns a date picked in a DatePickerDialog into a LocalDate and passes it to the target chosen by
 * type: a callback held in a state, a recurrence rule's untilDate, or a plain callback.
 */
package app.calendar

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DateSetListener(
    private val type: Int,
    private val target: Any
) : DatePickerDialog.OnDateSetListener {
    @Suppress("UNCHECKED_CAST")
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months count from zero, so each branch adds one; month 0 becomes January.
        when (type) {
            0 -> (target as MutableState<(LocalDate) -> Unit>).value.invoke(LocalDate.of(year, month + 1, dayOfMonth))
            1 -> {
                val ruleState = target as MutableState<RecurrenceRule>
                val rule = ruleState.value
                ruleState.value = rule.copy(untilDate = LocalDate.of(year, month + 1, dayOfMonth))
            }
            else -> (target as (LocalDate) -> Unit).invoke(LocalDate.of(year, month + 1, dayOfMonth))
        }
    }
}
