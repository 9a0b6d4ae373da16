package app.background

import androidx.room.RoomDatabase

/** Room's RoomDatabase under the name the code gives it. */
abstract class ConfigSource : RoomDatabase() {
    /** The executor transactions run on. */
    val internalTransactionExecutor: java.util.concurrent.Executor
        get() = transactionExecutor

    /** Whether the database runs on the SupportSQLite API (Room's compatibility mode). */
    fun isCompatibilityMode(): Boolean = runCatching { openHelper }.isSuccess
}
