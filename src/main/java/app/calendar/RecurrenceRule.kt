package app.calendar

import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class RecurrenceRule(
    val freq: String = "WEEKLY",
    val interval: Int = 1,
    val byDays: Set<String> = emptySet(),
    val endType: RepeatEndType = RepeatEndType.NEVER,
    @JvmField val untilDate: LocalDate? = null,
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
        /** The Java callers' copy: each set bit of mask (bit n = field n) keeps the field's old value. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(r: RecurrenceRule, freq: String?, interval: Int, byDays: Set<String>?, endType: RepeatEndType?, untilDate: LocalDate?, count: Int, mask: Int): RecurrenceRule {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return r.copy(if (keep(0)) r.freq else freq!!, if (keep(1)) r.interval else interval, if (keep(2)) r.byDays else byDays!!,
                if (keep(3)) r.endType else endType!!, if (keep(4)) r.untilDate else untilDate, if (keep(5)) r.count else count)
        }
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
