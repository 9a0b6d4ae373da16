package app.account

import app.talk.ChatItem
import app.talk.DateSeparator
import app.talk.MessageGroup
import app.talk.SystemLine
import app.talk.UnreadMarker

// Mode 0 matches cookies against the given list; any other mode builds a stable key for a chat list item.
class NotificationKeyFunction(private val mode: Int, private val items: List<Any?>) : ValueCallback2 {
    override fun invoke(p0: Any?): Any? = when (mode) {
        0 -> {
            val p = p0 as Cookie
            items.any { c ->
                c as Cookie
                c.name == p.name && c.domain == p.domain && c.path == p.path
            }
        }
        else -> {
            val index = p0 as Int
            when (val item = items[index] as ChatItem) {
                is DateSeparator -> "date-${item.label}-$index"
                UnreadMarker.INSTANCE -> "unread-$index"
                is SystemLine -> "sys-${item.text}-$index"
                else -> "grp-${(item as MessageGroup).messages.first().id}-$index"
            }
        }
    }
}
