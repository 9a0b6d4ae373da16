package app.ui.compose

import androidx.compose.material3.DatePickerColors
import androidx.compose.ui.Modifier

/** Modifier.then under its R8 name. */
fun Modifier.c(other: Modifier): Modifier = then(other)

/** DatePickerColors.headlineContentColor under its R8 name, packed. */
val DatePickerColors.c: Long get() = headlineContentColor.value.toLong()
