package observers

/**
 * Compose's SnapshotStateObserver (stand-in): the lock, the re-entry flag, the observed scopes in
 * [entries] and whether changes still wait for notification.
 */
interface ObserverRegistry {
    val lock: Any
    var isNotifying: Boolean
    val entries: Entries

    fun hasPendingChanges(): Boolean

    companion object {
        /** Compose's snapshot apply observers (the functions told of applied changes) and the lock they change under. */
        val lock = Any()

        var callbacks: List<Any?> = emptyList()
    }

    /** A vector of scopes: [content] holds [size] entries. */
    interface Entries {
        val content: Array<Any?>
        val size: Int
    }
}

/** One observed scope: the values changed since its last notification and its callback. */
interface ObserverEntry {
    val changedValues: ChangedValues
    val callback: (Any?) -> Unit

    /** An open-addressed set: [elements] by slot, [metadata] one byte per slot, eight to a word. */
    interface ChangedValues {
        val elements: Array<Any?>
        val metadata: LongArray

        fun clear()
    }
}
