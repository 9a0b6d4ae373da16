package app.calendar

import java.time.LocalDate

/**
 * Обработчик изменения полей формы события. [mode] выбирает поле черновика,
 * в которое записывается новое значение; обновлённый черновик передаётся в
 * [onChange].
 *
 * @param state текущее состояние диалога
 * @param onChange обратный вызов для обновления state
 */
class SettingsChangeHandler(
    private val mode: Int,
    private val onChange: (CalendarEventDraft) -> Any?,
    private val state: CalendarEventDraft,
) : (Any?) -> Unit {

    /**
     * This constructor fixes mode 2, the start-date field.
     */
    constructor(
        state: CalendarEventDraft,
        onChange: (CalendarEventDraft) -> Any?,
    ) : this(2, onChange, state)

    /**
     * Any mode outside 0–7 writes the description. The cast throws if p1 is not the type that mode
     * expects.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onChange(state.copy(allDay = p1 as Boolean))
            1 -> {
                val calendar = p1 as CalendarBookItem
                onChange(state.copy(calendarHref = calendar.href))
            }
            2 -> {
                val picked = p1 as LocalDate
                val endDate = state.endDate
                // Дата окончания остаётся, только если она позже новой даты начала
                val adjusted = if (endDate == null) {
                    null
                } else {
                    (maxOf(endDate, picked) as LocalDate).takeIf { it != picked }
                }
                onChange(state.copy(date = picked, endDate = adjusted))
            }
            3 -> onChange(state.copy(startTime = p1 as String))
            4 -> onChange(state.copy(location = p1 as String))
            5 -> {
                val picked = p1 as LocalDate
                // A chosen end date on or before the start date is stored as null. For example,
                // start 10th with pick 8th or 10th gives null, and pick 14th keeps the 14th.
                val latest = maxOf(picked, state.date) as LocalDate
                onChange(state.copy(endDate = if (latest == state.date) null else latest))
            }
            6 -> onChange(state.copy(title = p1 as String))
            7 -> onChange(state.copy(endTime = p1 as String))
            else -> onChange(state.copy(description = p1 as String))
        }
    }
}
