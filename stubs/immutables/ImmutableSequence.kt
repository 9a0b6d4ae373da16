package immutables

/**
 * Stand-in for Guava's ImmutableList (only listenablefuture of Guava is on the class path): an
 * unmodifiable copy of its items, equal to any list with the same items in the same order.
 */
class ImmutableSequence(items: Array<out Any?>) : AbstractList<Any?>() {
    private val items: Array<Any?> = arrayOf(*items)

    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]
}

/** Guava's ImmutableList.copyOf under an R8-merged name. */
object EventAction {
    @JvmStatic
    fun copyOf(items: Array<out Any?>): ImmutableSequence = ImmutableSequence(items)
}
