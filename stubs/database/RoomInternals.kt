package database

import java.util.concurrent.atomic.AtomicIntegerArray
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * Stand-ins for Room's internal transaction and invalidation pieces (RoomDatabase's transaction
 * context, TransactionElement, the invalidation tracker's observed-table counts and its flow of
 * invalidated table ids): Room keeps them internal.
 */

/** A database as its transactions and observers see it. */
class Database(
    /** The context queries run on. */
    val queryContext: CoroutineContext = Dispatchers.IO,
) {
    /** The transaction context of the thread running a transaction, if any. */
    val transactionContextLocal = ThreadLocal<CoroutineContext>()
}

/** Marks a coroutine context as a transaction's, run by dispatcher. */
class TransactionElement(val dispatcher: ContinuationInterceptor) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

/** How many observers watch each table (by id); onAdded and onRemoved tell whether the set of watched tables changed. */
class TableTracker(tableCount: Int) {
    private val counts = AtomicIntegerArray(tableCount)

    fun onAdded(tableIds: IntArray): Boolean = tableIds.fold(false) { changed, id -> counts.getAndIncrement(id) == 0 || changed }

    fun onRemoved(tableIds: IntArray): Boolean = tableIds.fold(false) { changed, id -> counts.decrementAndGet(id) == 0 || changed }
}

/** A database's table observation: who watches which tables, and the ids of the tables each write invalidated. */
class TableObserver(val database: Database, tableCount: Int) {
    val tableTracker = TableTracker(tableCount)
    val invalidations = MutableSharedFlow<IntArray>(extraBufferCapacity = 64)
}

/** WorkManager's serial task executor. */
typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.SerialExecutor
