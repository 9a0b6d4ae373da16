package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Material 3 DatePickerKt under its R8 name: b is DatePicker(state, modifier, ...) in compiled form
 * (the optional slots take their defaults), f the headline padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
object y2_2 {
    @JvmField
    val f: PaddingValues = PaddingValues(start = 24.dp, end = 12.dp, bottom = 12.dp)

    @JvmStatic
    fun b(state: DatePickerState, modifier: Modifier?, dateFormatter: Any?, colors: Any?, title: Any?, headline: Any?,
          showModeToggle: Boolean, requestFocus: Any?, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            DatePicker(
                state,
                if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier,
                showModeToggle = if (isDefault(defaults, 6)) true else showModeToggle,
                colors = DatePickerDefaults.colors(),
            )
        }
}
