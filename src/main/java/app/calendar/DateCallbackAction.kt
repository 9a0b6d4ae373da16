/*
 * Binds a date to a callback as a no-argument function; any mode but 0 requires a non-null date.
 */
package app.calendar

import java.time.LocalDate

class DateCallbackAction(
    private val callback: (LocalDate?) -> Unit,
    private val date: LocalDate?,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when(mode) {
            0 -> callback.invoke(date)
            else -> callback.invoke(date!!)
        }
    }

}
