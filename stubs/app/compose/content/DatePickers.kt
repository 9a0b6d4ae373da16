package app.compose.content

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.focus.FocusRequester
import app.functions.ValueCallback2
import app.reminders.ReminderModel
import app.session2.DateFormatterSource

/**
 * Material 3's date input content under a readable name. Its internal helpers (validator, calendar
 * model, input format, focus) are not public, so this shows the public DatePicker in input mode
 * and reports each new selection to the callback.
 */
object DatePickers {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun DatePicker(
        selectedDate: Long?, onDateSelectionChange: ValueCallback2, validator: DateFormatterSource?,
        calendarModel: ReminderModel?, formatter: DatePickerFormatter, inputFormat: CalendarRepository?,
        colors: DatePickerColors, focusRequester: FocusRequester?, composer: Composer, changed: Int,
    ) = runIn(composer) {
        val state = rememberDatePickerState(initialSelectedDateMillis = selectedDate, initialDisplayMode = DisplayMode.Input)
        LaunchedEffect(state.selectedDateMillis) {
            if (state.selectedDateMillis != selectedDate) onDateSelectionChange.invoke(state.selectedDateMillis)
        }
        DatePicker(state, dateFormatter = formatter, colors = colors, title = null, headline = null, showModeToggle = false)
    }
}
