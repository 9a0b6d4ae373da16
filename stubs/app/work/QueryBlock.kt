package app.work

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Room's RxRoom.createMaybe block: runs the read-only [query] on [database]'s connection ([completion] is unused). */
class QueryBlock(@JvmField val database: RoomDatabase, @JvmField val query: (SQLiteConnection) -> Any?, completion: Any?) {
    suspend fun run(): Any? = androidx.room.util.performSuspending(database, true, false, query)
}
