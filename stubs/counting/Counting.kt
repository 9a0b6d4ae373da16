package counting

/**
 * androidx.collection's MutableOrderedScatterSet under an invented name: a set that keeps
 * insertion order as a chain over slots. [links] packs each slot's previous slot (bits 0-30) and
 * next slot (bits 31-61); Int.MAX_VALUE ends the chain, [head] is its first slot.
 */
class LinkedSet {
    @JvmField var elements: Array<Any?> = arrayOfNulls(8)
    @JvmField var links = LongArray(8)
    @JvmField var head = END
    private var tail = END
    private val slots = HashMap<Any?, Int>()
    private val free = ArrayDeque<Int>()

    val size: Int get() = slots.size

    fun add(element: Any?): Boolean {
        if (slots.containsKey(element)) return false
        val slot = free.removeFirstOrNull() ?: slots.size
        if (slot == elements.size) {
            elements = elements.copyOf(slot * 2)
            links = links.copyOf(slot * 2)
        }
        elements[slot] = element
        links[slot] = pack(tail, END)
        if (tail == END) head = slot else links[tail] = pack(prev(tail), slot)
        tail = slot
        slots[element] = slot
        return true
    }

    fun remove(element: Any?): Boolean {
        val slot = slots.remove(element) ?: return false
        val prev = prev(slot)
        val next = next(slot)
        if (prev == END) head = next else links[prev] = pack(prev(prev), next)
        if (next == END) tail = prev else links[next] = pack(prev, next(next))
        elements[slot] = null
        free.addLast(slot)
        return true
    }

    private fun prev(slot: Int) = (links[slot] and MASK).toInt()

    private fun next(slot: Int) = (links[slot] shr 31 and MASK).toInt()

    private fun pack(prev: Int, next: Int) = (next.toLong() and MASK shl 31) or (prev.toLong() and MASK)

    private companion object {
        const val END = Int.MAX_VALUE
        const val MASK = 0x7fffffffL
    }
}

/** Compose's SlotIdsSet under an invented name: the ids of the slots kept for reuse, in [backing]. */
class ObservedSet(@JvmField val backing: LinkedSet = LinkedSet()) {
    fun add(element: Any?): Boolean = backing.add(element)

    fun remove(element: Any?): Boolean = backing.remove(element)
}

/**
 * androidx.collection's MutableObjectIntMap under an invented name: a count per key; [findKey]
 * gives the key's slot in [values], or -1.
 */
class ObjectCountMap {
    @JvmField var values = IntArray(8)
    private val slots = HashMap<Any?, Int>()

    fun findKey(key: Any?): Int = slots[key] ?: -1

    fun put(value: Int, key: Any?) {
        val slot = slots.getOrPut(key) { slots.size }
        if (slot == values.size) values = values.copyOf(slot * 2)
        values[slot] = value
    }

    fun clear() = slots.clear()
}
