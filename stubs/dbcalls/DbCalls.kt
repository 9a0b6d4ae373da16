package dbcalls

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil and RoomDatabase calls under an invented name. */
object DbCalls {
    /** Runs [block] on a connection of [db]; handed on to Room's performSuspending. */
    @JvmStatic
    suspend fun performSuspending(
        db: RoomDatabase,
        block: (ka.a_2?) -> Any?,
        isReadOnly: Boolean,
        inTransaction: Boolean,
    ): Any? = performSuspending(db, isReadOnly, inTransaction) { connection: SQLiteConnection -> block(ka.a_2.of(connection)) }

    /** Room's withTransaction. */
    @JvmStatic
    suspend fun withTransaction(db: RoomDatabase, block: suspend () -> Unit) = db.withTransaction(block)
}
