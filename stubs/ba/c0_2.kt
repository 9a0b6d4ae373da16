package ba

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Room RoomDatabase under its R8 name. i holds, per thread, the context of the suspending transaction
 * a blocking call runs in (set by r); a() asserts not on the main thread, l() is compatibility mode,
 * m() inTransaction, o() is open, i() the query context, b the transaction context, r runs a block on a
 * reader (readOnly) or writer connection inside a transaction.
 */
abstract class c0_2 : RoomDatabase() {
    @JvmField
    val i = ThreadLocal<CoroutineContext>()

    fun a() = assertNotMainThread()

    fun l(): Boolean = RoomInternals.inCompatibilityMode(this)

    fun m(): Boolean = inTransaction()

    fun o(): Boolean = RoomInternals.isOpen(this)

    fun i(): CoroutineContext = RoomInternals.queryContext(this)

    val b: CoroutineContext get() = RoomInternals.transactionContext(this)

    suspend fun <R> r(readOnly: Boolean, block: suspend () -> R): R {
        val outer = i.get()
        i.set(coroutineContext)
        try {
            return if (readOnly) {
                useReaderConnection { it.withTransaction(Transactor.SQLiteTransactionType.DEFERRED) { block() } }
            } else {
                useWriterConnection { it.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) { block() } }
            }
        } finally {
            i.set(outer)
        }
    }
}
