@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.isPm
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material 3 TimePickerState and TimePickerColors under readable names. */
typealias TimeState = TimePickerState
typealias TimeFieldColors = TimePickerColors

fun TimePickerState.is24Hour(): Boolean = is24hour
fun TimePickerState.hour(): Int = hour
fun TimePickerState.minute(): Int = minute

/**
 * Material 3 TimePicker's clock display parts: timeField is its private TimeSelector (selection 0 hour, 1 minute),
 * separator its private DisplaySeparator (both run through callBridge), isAfternoon the state's isPm.
 */
object TimeInputs {
    private const val owner = "androidx.compose.material3.TimePickerKt"

    /** DisplaySeparatorWidth, in dp. */
    @JvmField
    val separatorWidth: Float = 24f

    @JvmStatic
    fun isAfternoon(state: TimePickerState): Boolean = state.isPm

    @JvmStatic
    fun timeField(value: Int, selection: Int, changed: Int, composer: Composer, modifier: Modifier, colors: TimePickerColors?, state: TimePickerState) =
        callBridge(owner, "TimeSelector-SAnMeKU", modifier, value, state, selection, colors, composer, changed)

    @JvmStatic
    fun separator(modifier: Modifier, composer: Composer, changed: Int) =
        callBridge(owner, "DisplaySeparator", modifier, composer, changed)
}
