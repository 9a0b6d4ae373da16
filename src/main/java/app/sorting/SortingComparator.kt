package app.sorting

import app.talk.ScheduledMessage

/** Kind 27: scheduled messages by send time, earliest first (a message without one counts as 0, as the list groups it). */
class SortingComparator(private val kind: Int) : Comparator<ScheduledMessage> {
    override fun compare(a: ScheduledMessage, b: ScheduledMessage): Int = (a.sendAt ?: 0).compareTo(b.sendAt ?: 0)
}
