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
    /** The RRULE value (without "RRULE:") that parseRRule reads back into this rule. */
    fun toRRule(): String {
        val parts = mutableListOf("FREQ=$freq")
        if (interval > 1) parts += "INTERVAL=$interval"
        // Days are written Monday first, whatever order they were picked in.
        if (freq == "WEEKLY" && byDays.isNotEmpty()) parts += "BYDAY=" + DAY_CODES.filter { it in byDays }.joinToString(",")
        when (endType) {
            RepeatEndType.UNTIL -> untilDate?.let { parts += "UNTIL=" + it.format(ISO_DATE_FORMAT) }
            RepeatEndType.COUNT -> parts += "COUNT=$count"
            RepeatEndType.NEVER -> {}
        }
        return parts.joinToString(";")
    }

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
