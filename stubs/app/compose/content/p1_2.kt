package app.compose.content

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * Material 3 DatePickerDefaults under its R8 name (a the instance): a(selectedDateMillis, displayMode (0 picker,
 * 1 input), dateFormatter, modifier, contentColor) is DatePickerHeadline in compiled form, in the given content colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
object p1_2 {
    val a: p1_2 get() = this

    fun a(selectedDateMillis: Long?, displayMode: Int, dateFormatter: DatePickerFormatter, modifier: Modifier, contentColor: Long,
          composer: Composer, changed: Int) =
        runIn(composer) {
            CompositionLocalProvider(LocalContentColor provides color(contentColor)) {
                DatePickerDefaults.DatePickerHeadline(
                    selectedDateMillis, if (displayMode == 1) DisplayMode.Input else DisplayMode.Picker, dateFormatter, modifier,
                )
            }
        }
}
