package ba

import kotlin.coroutines.CoroutineContext

/**
 * Room's TransactionElement (internal in Room; build/bridge.txt makes it a p0_2): X is its context key,
 * s the transaction's dispatcher.
 */
interface p0_2 : CoroutineContext.Element {
    val s: CoroutineContext get() = RoomInternals.transactionDispatcher(this)

    companion object {
        /** Read on each use: a static field would be set while TransactionElement itself initializes. */
        @Suppress("UNCHECKED_CAST")
        val X: CoroutineContext.Key<p0_2> get() = RoomInternals.transactionKey() as CoroutineContext.Key<p0_2>
    }
}
