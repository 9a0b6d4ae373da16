package app.ui.binding

/** Guava's MoreObjects.ToStringHelper: "ClassName{value, ...}" over a chain of TaggedTask holders (tag 7: next, value). */
class DebugLabel(private val className: String) {
    private val head = TaggedTask(7, false)

    @JvmField
    var tail: Any? = head

    override fun toString(): String {
        val builder = StringBuilder(32).append(className).append('{')
        var separator = ""
        var holder = head.next as TaggedTask?
        while (holder != null) {
            builder.append(separator).append(holder.value)
            separator = ", "
            holder = holder.next as TaggedTask?
        }
        return builder.append('}').toString()
    }
}
