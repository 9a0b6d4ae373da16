package app.compose.content

import androidx.compose.material3.DatePickerColors

/** DatePickerColors.navigationContentColor under its R8 name, packed. */
val DatePickerColors.f: Long get() = navigationContentColor.value.toLong()
