package app.storage

import androidx.room.RoomDatabase
import dbcalls.DbCalls

/** Room's DBUtil.performSuspending as an extension under the name app.db.SyncRepository calls. */
suspend fun RoomDatabase.executeInTransactionWithContext(block: (ka.a_2?) -> Any?, isReadOnly: Boolean, inTransaction: Boolean): Any? =
    DbCalls.performSuspending(this, block, isReadOnly, inTransaction)
