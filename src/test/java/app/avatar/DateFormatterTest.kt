/*
 * Checks that DateFormatter prints epoch seconds and epoch milliseconds as the same text when both
 * of its formats are set to one UTC pattern.
 */
package app.avatar

import java.text.SimpleDateFormat
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatterTest {

    @Test
    fun secondsAndMillisGiveTheSameMoment() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val formatter = DateFormatter().apply {
            dateTimeFormat = format
            timeFormat = format
        }
        // 1_700_000_000 seconds times 1000 is the millis value on the next line, so both calls
        // print the same instant.
        assertEquals("2023-11-14 22:13:20", formatter.formatSeconds(1_700_000_000L))
        assertEquals("2023-11-14 22:13:20", formatter.formatMillis(1_700_000_000_000L))
    }
}
