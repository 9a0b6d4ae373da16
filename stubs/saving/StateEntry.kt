package saving

import android.os.Bundle

/** A saveable value with its saver. */
interface StateEntry {
    val saver: Saver
    val value: Any?

    fun interface Saver {
        fun save(entry: StateEntry, value: Any): Any?
    }
}

/** A saved-state registry entry: its adapter, if any, writes state into a Bundle. */
interface StateRegistryEntry {
    val adapter: Adapter?

    fun interface Adapter {
        fun writeTo(bundle: Bundle)
    }
}
