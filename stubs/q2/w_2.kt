package q2

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Locale

/** Material 3's CalendarModelImpl (internal): b = its formatter cache; e = the UTC zone it formats in. */
abstract class w_2 : u_2() {
    @JvmField val b: MutableMap<String, Any> = LinkedHashMap()

    override fun c(date: String, pattern: String, locale: Locale): Long? = try {
        LocalDate.parse(date, g_2.j(pattern, locale, b)).atTime(LocalTime.MIDNIGHT).atZone(e).toInstant().toEpochMilli()
    } catch (_: DateTimeParseException) {
        null
    }

    companion object {
        @JvmField val e: ZoneId = ZoneId.of("UTC")
    }
}
