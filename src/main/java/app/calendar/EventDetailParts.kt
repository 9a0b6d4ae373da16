package app.calendar

import androidx.compose.runtime.Composable

/**
 * One row of the event details: the server's theme icon at iconUrl, a small label and the value
 * (the first commit's CalendarViews MessageBlock).
 */
@Composable
fun messageBlock(iconUrl: String, label: String, text: String) {
    MessageBlock(iconUrl, label, text)
}
