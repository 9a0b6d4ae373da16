package dbutil

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil under an invented name. */
object DatabaseCalls {
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)
}
