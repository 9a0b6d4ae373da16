package app.compose.content

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api

/** Material 3 DatePickerState under its R8 name: b is selectedDateMillis, a the display mode (0 picker, 1 input). */
@OptIn(ExperimentalMaterial3Api::class)
interface a3_2 : DatePickerState {
    fun b(): Long? = selectedDateMillis

    fun a(): Int = if (displayMode == DisplayMode.Input) 1 else 0
}
