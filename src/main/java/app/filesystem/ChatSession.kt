package app.filesystem

import android.content.Context
import androidx.room.RoomDatabase
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase

/** The work manager's instance (WorkManagerImpl): its database, context, configuration and schedulers. */
interface ChatSession {
    val workDatabase: Database
    val context: Context
    val configuration: Configuration
    val schedulers: List<Scheduler>

    /** The work database; x is its work spec DAO. */
    abstract class Database : WorkDatabase() {
        abstract fun x(): Dao
    }

    /** A DAO; a is the database it runs on. */
    interface Dao {
        val a: RoomDatabase
    }
}
