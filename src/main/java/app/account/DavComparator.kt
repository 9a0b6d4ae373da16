/*
 * Implements one Comparator whose behaviour is chosen by an integer kind. Kinds 0 to 4 ask a
 * wrapped comparator first and break ties with a second key read from the items: name,
 * displayName, summary, dateTime or index. Any other kind ranks Rational values by how close they
 * are to a target Rational stored in the same field. The stored object and both arguments are cast
 * without checks, so a wrong pairing of kind, comparator and item type fails with a cast exception
 * during the sort.
 */
package app.account

import android.util.Rational
import app.animation.ItemComparator
import app.contact.ContactItem
import app.contact.NamedItemComparator
import app.screens.TaskItem
import app.sorting.SortableItem
import app.time.DateTime
import app.view.CompareUtil
import java.util.Locale

class DavComparator : Comparator<Any?> {
    /**
     * Selects the branch in compare; any value outside 0 to 4 goes to the Rational branch.
     */
    val kind: Int
    /**
     * Holds the comparator type that the kind expects, or the target Rational for the default
     * branch.
     */
    val comparator: Any?

    constructor(kind: Int, comparator: Any?) {
        this.kind = kind
        this.comparator = comparator
    }

    /**
     * Sets kind 3, so ties under the given comparator are broken by the items' dateTime.
     */
    constructor(comparator: Comparator<*>) {
        this.kind = 3
        this.comparator = comparator
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        var compare: Int
        when (this.kind) {
            0 -> {
                compare = (this.comparator as SortComparator).compare(o1, o2)
                // Lowercasing with Locale.ROOT keeps the tie-break the same whatever the device
                // language is.
                if (compare == 0) {
                    compare = CompareUtil.compare(
                        (o1 as DavEntry).name.lowercase(Locale.ROOT),
                        (o2 as DavEntry).name.lowercase(Locale.ROOT)
                    )
                }
            }

            1 -> {
                compare = (this.comparator as NamedItemComparator).compare(o1, o2)
                if (compare == 0) {
                    compare = CompareUtil.compare(
                        (o1 as ContactItem).displayName.lowercase(Locale.ROOT),
                        (o2 as ContactItem).displayName.lowercase(Locale.ROOT)
                    )
                }
            }

            2 -> {
                compare = (this.comparator as ItemComparator).compare(o1, o2)
                if (compare == 0) {
                    compare = CompareUtil.compare(
                        (o1 as TaskItem).summary.lowercase(Locale.ROOT),
                        (o2 as TaskItem).summary.lowercase(Locale.ROOT)
                    )
                }
            }

            3 -> {
                compare = (this.comparator as Comparator<Any?>).compare(o1, o2)
                if (compare == 0) {
                    compare = DateTime.COMPARATOR.compare(
                        (o1 as SortableItem).dateTime,
                        (o2 as SortableItem).dateTime
                    )
                }
            }

            4 -> {
                // Kind 4 wraps another DavComparator, so that comparator's own tie-break runs
                // first and index settles what is still equal.
                compare = (this.comparator as DavComparator).compare(o1, o2)
                if (compare == 0) {
                    compare = CompareUtil.compare(
                        (o1 as SortableItem).index,
                        (o2 as SortableItem).index
                    )
                }
            }

            else -> {
                // Orders rationals by how close their value is to the target rational, closest first.
                val rational = o1 as Rational
                val rational2 = o2 as Rational
                val rational3 = this.comparator as Rational
                val rational4 = rational.toFloat()
                val rational5 = rational3.toFloat()
                // Dividing the smaller value by the larger gives at most 1 for positive values,
                // and exactly 1 only on a match, so overshoot and undershoot by the same factor
                // score the same: 2x and 0.5x both give 0.5.
                val f: Float =
                    if ((rational4 > rational5)) (rational5 / rational4) else (rational4 / rational5)
                val rational6 = rational2.toFloat()
                val rational7 = rational3.toFloat()
                val f2: Float =
                    if ((rational6 > rational7)) (rational7 / rational6) else (rational6 / rational7)
                // The arguments are swapped so a larger ratio, which means a closer value, sorts
                // first: with target 16/9 (1.778), 4/3 gives 0.75 and 16/10 gives 0.90, so 16/10
                // comes first.
                compare = java.lang.Float.compare(f2, f)
            }
        }
        return compare
    }
}
