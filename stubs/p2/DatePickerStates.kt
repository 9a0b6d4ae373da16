package p2

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Locale

/** Material3 SelectableDates. */
typealias j7 = SelectableDates

/**
 * Material3 DatePickerStateImpl(selected, displayed month, yearRange, displayMode, selectableDates, locale), as
 * rememberDatePickerState and its saver make it: the year range as jm's IntRange (first and last year), the display
 * mode as its int value; it hands on to the DatePickerState that Material3's DatePickerState(...) makes, and is an
 * app.compose.content.a3_2 as that one is (b() is selectedDateMillis).
 */
@OptIn(ExperimentalMaterial3Api::class)
class a3_2(
    selectedMillis: Long?, displayedMonthMillis: Long?, yearRange: jm.d_2, mode: Int, selectableDates: SelectableDates, locale: Locale,
) : app.compose.content.a3_2, DatePickerState by DatePickerState(
    locale, selectedMillis, displayedMonthMillis, yearRange.first()..yearRange.X,
    if (mode == DisplayMode.Input.hashCode()) DisplayMode.Input else DisplayMode.Picker, selectableDates,
)
