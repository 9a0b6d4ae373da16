package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Material 3 DatePickerDialog's statics under their R8 name: a its DialogButtonsPadding (private there, same value). */
object r1_2 {
    @JvmField
    val a = PaddingValues(end = 6.dp, bottom = 8.dp)
}
