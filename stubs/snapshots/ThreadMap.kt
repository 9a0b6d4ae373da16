package snapshots

import android.os.Looper

/** Compose runtime's MainThreadId: the id of the main looper's thread (-1 where there is none). */
object MainThread {
    @JvmField
    val id: Long = try {
        Looper.getMainLooper().thread.id
    } catch (e: Exception) {
        -1L
    }
}

/**
 * Compose runtime's ThreadMap (internal to Compose): values keyed by thread id, kept sorted by id.
 * A map is never grown in place; [newWith] returns a copy holding one more thread and dropping
 * threads whose value was cleared.
 */
class ThreadMap(private val size: Int, private val keys: LongArray, @JvmField val values: Array<Any?>) {
    /** The index of [key], or a negative number when the thread has no slot. */
    fun find(key: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midKey = keys[mid]
            when {
                midKey < key -> low = mid + 1
                midKey > key -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    fun newWith(key: Long, value: Any?): ThreadMap {
        val newSize = values.count { it != null } + 1
        val newKeys = LongArray(newSize)
        val newValues = arrayOfNulls<Any?>(newSize)
        var dest = 0
        var inserted = false
        for (source in 0 until size) {
            val oldValue = values[source] ?: continue
            if (!inserted && keys[source] > key) {
                newKeys[dest] = key
                newValues[dest++] = value
                inserted = true
            }
            newKeys[dest] = keys[source]
            newValues[dest++] = oldValue
        }
        if (!inserted) {
            newKeys[dest] = key
            newValues[dest] = value
        }
        return ThreadMap(newSize, newKeys, newValues)
    }

    companion object {
        @JvmField
        val EMPTY = ThreadMap(0, LongArray(0), arrayOfNulls(0))
    }
}

/** androidx.collection's MutableObjectList (final there): a growable list made with an initial capacity. */
class ObjectList(initialCapacity: Int) : ArrayList<Any?>(initialCapacity)
