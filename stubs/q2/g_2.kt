package q2

import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

/** Material 3's CalendarModelImpl companion (internal), as a working copy. */
object g_2 {
    /** The cached formatter of pattern in locale (Material 3's getCachedDateTimeFormatter). */
    @JvmStatic
    fun j(pattern: String, locale: Locale, cache: MutableMap<String, Any>): DateTimeFormatter =
        cache.getOrPut("P:$pattern${locale.toLanguageTag()}") {
            DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
        } as DateTimeFormatter
}
