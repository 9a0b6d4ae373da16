package collections

/** Stand-in for Compose runtime's MutableVector: a growable stack, its capacity taken from the given array. */
class Bag(initial: Array<out Any?>) {
    private var items = arrayOfNulls<Any?>(maxOf(initial.size, 1))
    private var size = 0

    fun add(item: Any?) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = item
    }

    fun removeLast(): Any? = if (size == 0) null else items[--size].also { items[size] = null }
}
