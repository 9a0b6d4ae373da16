// Stand-ins for Room 2.7's trigger-based invalidation tracker internals (the Room served here is 2.6.1,
// which has none of them); SuspendTask kind 0 is their trigger sync and ActionDispatcher kind 0 their
// observer notification. Nothing in the app makes a tracker: Room runs its own.
package app.background

import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Room's ObserveOp: what to do with a table's triggers. */
enum class n_2 { NO_OP, ADD, REMOVE }

/** Room's SQLiteTransactionType. */
enum class r0_2 { DEFERRED, IMMEDIATE, EXCLUSIVE }

/**
 * Room's ObservedTableStates: a guards b (observer count per table id), c (whether the table's triggers are
 * in place) and d (a sync is needed); e serialises trigger syncs, f is true while one runs.
 */
class o_2(tableCount: Int) {
    @JvmField val a = ReentrantLock()
    @JvmField val b = LongArray(tableCount)
    @JvmField val c = BooleanArray(tableCount)
    @JvmField var d = false
    @JvmField val e = ReentrantLock()
    @JvmField var f = false
}

/** Room's pooled connection as the tracker uses it: b is inTransaction(), c is withTransaction(type, block). */
interface s0_2 {
    fun inTransaction(): Boolean

    /** Runs [block] in a transaction of [type]. */
    suspend fun withTransaction(type: r0_2, block: suspend () -> Unit)

    fun b(continuation: Continuation<Any?>): Any? =
        (suspend { inTransaction() }).startCoroutineUninterceptedOrReturn(continuation)

    fun c(type: r0_2, block: b1_2, continuation: Continuation<Any?>): Any? =
        (suspend { withTransaction(type) { block.run() } }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Room's TriggerBasedInvalidationTracker: h its tables' observed states; a table's triggers start and stop over a connection. */
abstract class d1_2(tableCount: Int) {
    @JvmField val h = o_2(tableCount)

    abstract suspend fun startTrackingTable(connection: s0_2, tableId: Int)

    abstract suspend fun stopTrackingTable(connection: s0_2, tableId: Int)
}

/** The trigger sync's transaction body: each table's op in [ops], by table id. */
class b1_2(
    @JvmField val ops: Array<n_2>,
    @JvmField val tracker: d1_2,
    @JvmField val connection: s0_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) {
    suspend fun run() {
        ops.forEachIndexed { tableId, op ->
            when (op) {
                n_2.ADD -> tracker.startTrackingTable(connection, tableId)
                n_2.REMOVE -> tracker.stopTrackingTable(connection, tableId)
                n_2.NO_OP -> {}
            }
        }
    }
}

/** Room's InvalidationTracker as its invalidation callback reads it: [observers] (by observer), guarded by [lock]. */
class CallParams {
    @JvmField val lock = ReentrantLock()
    @JvmField val observers = LinkedHashMap<Any, ObserverEntry>()
}

/** Room's ObserverWrapper: the observer, its tables' ids and names, and the one-name set for an observer of one table. */
class ObserverEntry(@JvmField val observer: TableObserver, @JvmField val ids: IntArray, @JvmField val names: Array<String>) {
    @JvmField val singleNameSet: Set<String> = if (names.size == 1) setOf(names[0]) else emptySet()
}

/** Room's InvalidationTracker.Observer: told the names of its tables that changed. */
fun interface TableObserver {
    fun onChanged(tables: Set<String>)
}
