package app.dbquery

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil.performBlocking under an invented name. */
object QueryRunner {
    /** Runs [block] on a connection of [db] and returns its result; handed on to Room's performBlocking. */
    @JvmStatic
    fun run(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (ka.a_2?) -> Any?): Any? =
        performBlocking(db, isReadOnly, inTransaction) { connection: SQLiteConnection -> block(ka.a_2.of(connection)) }
}
