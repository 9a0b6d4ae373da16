package storage

import androidx.room.RoomDatabase

/** Room's DBUtil.performBlocking under a readable name (as app.lockscreen.g_2.B). */
object DbRunner {
    @JvmStatic
    fun perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): Any? =
        app.lockscreen.g_2.B(db, isReadOnly, inTransaction, block)
}
