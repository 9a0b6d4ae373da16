package app.schedule

/**
 * Guava's ImmutableMap.Builder under its R8 name (stand-in over a LinkedHashMap): u = put,
 * e(true) = buildOrThrow (a key given twice throws), e(false) = last value wins.
 */
class g1_2<K, V>(expectedSize: Int) {
    private val keys = ArrayList<K>(expectedSize)
    private val values = ArrayList<V>(expectedSize)

    fun u(key: K, value: V): g1_2<K, V> {
        keys.add(key)
        values.add(value)
        return this
    }

    fun e(throwIfDuplicateKeys: Boolean): Map<K, V> {
        val map = LinkedHashMap<K, V>(keys.size)
        for (i in keys.indices) {
            if (map.put(keys[i], values[i]) != null && throwIfDuplicateKeys) {
                throw IllegalArgumentException("Multiple entries with same key: ${keys[i]}")
            }
        }
        return java.util.Collections.unmodifiableMap(map)
    }
}
