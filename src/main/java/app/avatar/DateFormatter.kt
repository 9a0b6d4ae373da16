package app.avatar

import java.text.DateFormat
import java.util.Date

class DateFormatter {
    lateinit var dateTimeFormat: DateFormat
    lateinit var timeFormat: DateFormat
    fun formatMillis(date: Long): String = dateTimeFormat.format(Date(date))
    /**
     * Input is epoch seconds, so 1_700 becomes 1_700_000 ms; both formats must be set first.
     */
    fun formatSeconds(date: Long): String = timeFormat.format(Date(date * 1000))

    /** A scheduled message's time (sendAt or timestamp, epoch seconds). */
    fun formatTime(date: Number): String = formatSeconds(date.toLong())
}
