/*
 * A growable list of long values backed by an array whose slots past size are unused. The
 * no-argument constructor makes an empty list that rejects duplicates. The capacity constructor
 * makes a list that allows repeats and preallocates that many slots.
 */
package app.util2

class LongList {
    val kind: Int
    var size: Int
    lateinit var elements: LongArray

    constructor() {
        kind = 0
        size = 0
        elements = LongArray(0)
    }

    constructor(i: Int) {
        kind = 1
        size = 0
        elements = LongArray(i)
    }

    fun get(i: Int): Long {
        // Bounds are checked against size, not against the array length, so spare capacity cannot
        // be read.
        if (i < 0 || i >= size) {
            throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        }
        return elements[i]
    }

    // kind 0 keeps each value only once, kind 1 allows repeats
    fun add(value: Long) {
        when (kind) {
            // The duplicate check scans every stored value, so each add here takes time linear in
            // size.
            0 -> if (!contains(value)) {
                val index = size
                var array = elements
                if (index >= array.size) {
                    // Growth at least doubles the array: starting from an empty array, the
                    // capacity goes 1, 2, 4, 8.
                    array = array.copyOf(maxOf(index + 1, array.size * 2))
                    elements = array
                }
                array[index] = value
                if (index >= size) {
                    size = index + 1
                }
            }
            else -> {
                val array = elements
                if (size == array.size) {
                    elements = array.copyOf(maxOf(size + 1, size * 2))
                }
                elements[size++] = value
            }
        }
    }

    operator fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (elements[i] == value) {
                return true
            }
        }
        return false
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == elements[i]) {
                // Only the first match is removed, by shifting every later value one slot to the
                // left.
                for (j in i until size - 1) {
                    elements[j] = elements[j + 1]
                }
                size--
                break
            }
        }
    }

    /**
     * Appends every value as given, whatever the kind, with no duplicate check; an empty array
     * changes nothing.
     */
    fun addAll(values: LongArray) {
        val newSize = size + values.size
        val array = elements
        if (newSize > array.size) {
            elements = array.copyOf(maxOf(array.size * 2, newSize))
        }
        System.arraycopy(values, 0, elements, size, values.size)
        size = newSize
    }
}
