package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerColors

/** Material 3 TimePickerColors under a readable name (the final class is held in a). */
@OptIn(ExperimentalMaterial3Api::class)
class SliderTrackStyle(@JvmField val a: TimePickerColors)
