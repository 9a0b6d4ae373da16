package app.collections

/** Compose's LongSparseArray (keyed by pointer id) under an invented name; the capacity is only a hint. */
class SiteEntry<T>(capacity: Int?) {
    private val map = HashMap<Long, T>(capacity ?: 10)

    fun get(key: Long): T? = map[key]

    fun put(key: Long, value: T) {
        map[key] = value
    }

    fun remove(key: Long) {
        map.remove(key)
    }

    fun size(): Int = map.size
}
