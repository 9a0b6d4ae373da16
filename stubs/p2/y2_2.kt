// Stand-in: Material 3's HorizontalMonthsList (the month pager of the date picker) under its R8 name. It is
// private in the library and runs on its internal CalendarModel, so the public DatePicker in picker mode,
// without header or mode toggle, is shown; selections and displayed months go to the callbacks.
package p2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

object y2_2 {
    @JvmStatic
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    fun g(
        listState: LazyListState, selectedDateMillis: Long?, onDateSelectionChange: dm.c_2, onDisplayedMonthChange: dm.c_2,
        calendarModel: q2.u_2, yearRange: jm.d_2, dateFormatter: DatePickerFormatter, selectableDates: SelectableDates,
        colors: DatePickerColors,
    ) {
        val state = rememberDatePickerState(selectedDateMillis, yearRange = yearRange.first()..yearRange.X, selectableDates = selectableDates)
        LaunchedEffect(state.selectedDateMillis) {
            val selected = state.selectedDateMillis
            if (selected != null && selected != selectedDateMillis) onDateSelectionChange.invoke(selected)
        }
        LaunchedEffect(state.displayedMonthMillis) { onDisplayedMonthChange.invoke(state.displayedMonthMillis) }
        DatePicker(state, dateFormatter = dateFormatter, colors = colors, title = null, headline = null, showModeToggle = false)
    }
}
