package media

/** An immutable snapshot of key-value pairs; two snapshots are equal when their [values] are. */
data class KeyValueSnapshot(val values: Map<*, *>) {
    companion object {
        @JvmField
        val EMPTY = KeyValueSnapshot(emptyMap<Any?, Any?>())
    }
}
