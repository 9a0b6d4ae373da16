package lc

/** A calendar library's year and month (month zero-based, as java.util.Calendar counts). */
data class YearMonth(val year: Int, val month: Int)
