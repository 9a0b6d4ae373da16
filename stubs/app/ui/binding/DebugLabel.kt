package app.ui.binding

import com.google.common.base.MoreObjects

/**
 * Guava's MoreObjects.ToStringHelper over a chain of TaggedTask holders (tag 7: next, value) that callers extend
 * through [tail]; toString hands the values on to Guava's helper: "ClassName{value, ...}".
 */
class DebugLabel(private val className: String) {
    private val head = TaggedTask(7, false)

    @JvmField
    var tail: Any? = head

    override fun toString(): String {
        val helper = MoreObjects.toStringHelper(className)
        var holder = head.next as TaggedTask?
        while (holder != null) {
            helper.addValue(holder.value)
            holder = holder.next as TaggedTask?
        }
        return helper.toString()
    }
}
