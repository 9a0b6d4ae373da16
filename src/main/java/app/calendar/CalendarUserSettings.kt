package app.calendar

/**
 * Пользовательские настройки календаря.
 */
data class CalendarUserSettings(
    val timezone: String,
    val showWeekends: Boolean,
    val showWeekNumbers: Boolean,
    val defaultReminderMinutes: Int,
    val showTasks: Boolean,
    val tasksSidebar: Boolean,
) {
    val showWeekNr: Boolean get() = showWeekNumbers
    val defaultReminder: Int get() = defaultReminderMinutes
    // The drawer's unscheduled-tasks entry (CalendarViews) follows the sheet's "tasks in the sidebar" box.
    val calendarWorkMode: Boolean get() = tasksSidebar
}
