package streams

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** kotlinx.coroutines' Flow (of WorkManager's ConstraintsState where the constraint controllers track). */
typealias Stream = Flow<Any?>

/** kotlinx.coroutines' flow builders. */
object Streams {
    /** callbackFlow(block); block is a compiled `suspend ProducerScope.() -> Unit`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun callbackStream(block: Any): Stream = callbackFlow(block as suspend ProducerScope<Any?>.() -> Unit)
}
