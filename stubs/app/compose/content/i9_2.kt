package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerColors

/** Material 3 TimePickerColors under its R8 name (the final class is held in a). */
@OptIn(ExperimentalMaterial3Api::class)
class i9_2(@JvmField val a: TimePickerColors)
