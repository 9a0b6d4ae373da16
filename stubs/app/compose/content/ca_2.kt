package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

/** Material 3 TimePickerState under its R8 name: g is hour, c is minute. */
@OptIn(ExperimentalMaterial3Api::class)
interface ca_2 : TimePickerState {
    fun g(): Int = hour

    fun c(): Int = minute
}
