package app.background

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

/**
 * A database holder as the merged actions see it (EventEditorActionRef kind 0 closes it,
 * ReferenceInvoker kinds 0 and 1 run a transaction on it): its coroutine scope, its release and its
 * connections.
 */
class TaskListRecomposeLambda(
    val coroutineScope: CoroutineScope,
    val connectionManager: ConnectionManager,
    private val onRelease: () -> Unit,
) {
    fun release() = onRelease()

    /** The main connection and an optional second one. */
    class ConnectionManager(val connection: Closeable, val secondaryConnection: Closeable?)
}
