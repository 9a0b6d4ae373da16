package calendar

import app.calendar.CalendarUserSettings

/**
 * One control of the calendar settings (ScreenLambda kind 6): hands [onChange] a copy of [settings] with the field
 * [kind] names set to the new value (0 tasks, 1 task sidebar, 2 default reminder minutes, 3 weekends, 4 week numbers).
 */
class SettingsChange(
    private val onChange: Function1<*, *>,
    private val settings: CalendarUserSettings,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val changed = when (kind) {
            0 -> settings.copy(showTasks = value as Boolean)
            1 -> settings.copy(tasksSidebar = value as Boolean)
            // Text that is not a number leaves the reminder as it was.
            2 -> settings.copy(defaultReminderMinutes = (value as String).toIntOrNull() ?: settings.defaultReminderMinutes)
            3 -> settings.copy(showWeekends = value as Boolean)
            else -> settings.copy(showWeekNumbers = value as Boolean)
        }
        (onChange as (Any?) -> Any?).invoke(changed)
    }
}
