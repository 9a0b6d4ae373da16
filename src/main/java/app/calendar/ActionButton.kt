package app.calendar

import androidx.compose.runtime.Composable
import app.ui.compose2.AppButton

/** A labelled button of the calendar's pickers (the conversation picker's create buttons). */
@Composable
fun ActionButton(label: String, enabled: Boolean, onClick: () -> Unit) = AppButton(label, onClick, enabled = enabled)
