package p2

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Locale

/** Material3 SelectableDates. */
typealias j7 = SelectableDates

/**
 * Material3 DatePickerState(locale, selected, displayed month, yearRange, displayMode, selectableDates), as its
 * saver restores it: the year range as jm's IntRange (first and last year), the display mode as its int value.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun a3_2(
    selectedMillis: Long?, displayedMonthMillis: Long?, yearRange: jm.d_2, mode: Int, selectableDates: SelectableDates, locale: Locale,
): DatePickerState = DatePickerState(
    locale, selectedMillis, displayedMonthMillis, yearRange.first()..yearRange.X,
    if (mode == DisplayMode.Input.hashCode()) DisplayMode.Input else DisplayMode.Picker, selectableDates,
)
