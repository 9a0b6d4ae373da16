package app.dispatch

import app.calendar.weekdayLabels

/** A merged one-argument transform picked by kind: kind 26 gives a BYDAY code's weekday label (an unknown code stays as it is). */
class DayLabelTransform(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(code: String): CharSequence = when (kind) {
        26 -> weekdayLabels()[code] ?: code
        else -> throw IllegalArgumentException("No transform of kind $kind")
    }
}
