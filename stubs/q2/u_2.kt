package q2

import java.util.Locale

/** Material 3's CalendarModel (internal; nothing here makes one): the date pickers' calendar. */
abstract class u_2 {
    /** parse(date, pattern, locale): the date's UTC midnight in milliseconds, or null when it does not parse. */
    abstract fun c(date: String, pattern: String, locale: Locale): Long?
}
