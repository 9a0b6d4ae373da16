/*
 * Maps a settings control's new value onto a copy of filters, with the field chosen by switchId,
 * and passes that copy to f.
 */
package app.calendar

class FilterToggleHandler(
    private val f: (CalendarUserSettings) -> Unit,
    private val filters: CalendarUserSettings,
    private val switchId: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (switchId) {
            0 -> {
                f.invoke(filters.copy(showTasks = value as Boolean))
            }

            1 -> {
                f.invoke(filters.copy(showWeekNumbers = value as Boolean))
            }

            2 -> {
                // Text like "15m" parses to null, so f is not called and the reminder keeps its
                // old value; "30" becomes 30.
                val parsed = (value as String).toIntOrNull()
                if (parsed != null) {
                    f.invoke(filters.copy(defaultReminderMinutes = parsed.toInt()))
                }
            }

            3 -> {
                f.invoke(filters.copy(showWeekends = value as Boolean))
            }

            else -> {
                // Every switchId above 3, and any negative one, updates tasksSidebar.
                f.invoke(filters.copy(tasksSidebar = value as Boolean))
            }
        }
        return Unit
    }
}
