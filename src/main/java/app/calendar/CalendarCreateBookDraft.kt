/*
 * Immutable draft values; defaults are empty strings, no tasks, SyncMode.NEW.
 */
package app.calendar

data class CalendarCreateBookDraft(
    val name: String = "",
    val withTasks: Boolean = false,
    val subscriptionUrl: String = "",
    val mode: SyncMode = SyncMode.NEW
)
