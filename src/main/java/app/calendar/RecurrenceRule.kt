package app.calendar

import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class RecurrenceRule(
    val freq: String = "WEEKLY",
    val interval: Int = 1,
    val byDays: Set<String> = emptySet(),
    val endType: RepeatEndType = RepeatEndType.NEVER,
    val untilDate: LocalDate? = null,
    val count: Int = 10
) {
    companion object {
        /**
         * Ordered Monday first. DAY_LABELS uses these same codes as its keys.
         */
        val DAY_CODES = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
        val DAY_LABELS = mapOf(
            "MO" to "Пн", "TU" to "Вт", "WE" to "Ср",
            "TH" to "Чт", "FR" to "Пт", "SA" to "Сб", "SU" to "Вс"
        )
        /**
         * Formats dates as yyyyMMdd, with no separators.
         */
        val ISO_DATE_FORMAT = DateTimeFormatter.BASIC_ISO_DATE
    }
}
