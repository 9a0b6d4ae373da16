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
    val calendarWorkMode: Boolean = false,
) {
    val showWeekNr: Boolean get() = showWeekNumbers
    val defaultReminder: Int get() = defaultReminderMinutes
}
