package af

import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.SQLiteConnection

/** Room DBUtil under its R8 name (and R, DynamiteModule's preset loader): B is performBlocking, C is performInTransactionSuspending. */
object g_2 {
    /** DynamiteModule's preset module class loader (none here). */
    @JvmStatic
    fun R(): ClassLoader? = null

    @JvmStatic
    fun <R> B(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun <R> C(db: ba.c0_2, block: suspend () -> R): R = performInTransactionSuspending(db, block)
}
