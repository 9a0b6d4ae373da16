/*
 * Orders calendar entries by the delegate comparator first, then by lowercase name in the root
 * locale.
 */
package app.calendar

import app.account.DavEntry
import app.animation.ItemComparator
import app.view.CompareUtil
import java.util.Locale

class CalendarNameComparator(val delegate: ItemComparator) : Comparator<Any> {
    override fun compare(o: Any, o2: Any): Int {
        val compare = delegate.compare(o, o2)
        if (compare != 0) {
            return compare
        }
        // Reached only on a delegate tie; both arguments must be DavEntry, or the cast throws.
        return CompareUtil.compareValues(
            (o as DavEntry).name.lowercase(Locale.ROOT),
            (o2 as DavEntry).name.lowercase(Locale.ROOT)
        )
    }
}
