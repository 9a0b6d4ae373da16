package p2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerColors

/** Material 3's TimePickerColors under its R8 name, colours packed: b the selector's, e the dial's selected content. */
@OptIn(ExperimentalMaterial3Api::class)
class i9_2(@JvmField val colors: TimePickerColors) {
    @JvmField val b: Long = colors.selectorColor.value.toLong()
    @JvmField val e: Long = colors.clockDialSelectedContentColor.value.toLong()
}
