package gt

import kotlinx.coroutines.flow.Flow

/**
 * A sorted list's holder: X.q() is the stored sort key, Z its changes, which re-sort the list.
 * Nothing in the build makes one.
 */
abstract class g_2 {
    abstract val X: SortKey
    abstract val Z: Flow<Any?>

    fun interface SortKey {
        fun q(): Any?
    }
}
