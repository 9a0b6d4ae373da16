/*
 * Holds one task's uid, summary, due value as text, and calendar name.
 */
package app.calendar

data class CalendarTaskItem(
    val uid: String,
    val summary: String,
    val due: String,
    val calendarName: String
)
