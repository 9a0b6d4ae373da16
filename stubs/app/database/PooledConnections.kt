package app.database

// Stand-in: Room 2.7's AndroidSQLiteDriverPooledConnection (SiteEntry) and PooledConnectionImpl
// (TaskListRecomposeLambda), private there; written from their callers in app.database (the
// compiled frames and StatementDelegate). Suspending members take the caller's continuation.

import androidx.sqlite.execSQL
import app.continuations.ContinuationImpl
import app.functions.ValueCallback2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SiteEntry(@JvmField val connection: app.sqlite.SQLiteConnection) {
    /** usePrepared(sql, block). */
    fun load(sql: String?, block: ValueCallback2?, continuation: ContinuationImpl): Any? = connection.usePrepared(sql, block)

    /** transaction(type, block): the suspending block runs inside BEGIN type ... END, rolled back when it throws. */
    fun resolve(type: Any?, block: Any?, continuation: ContinuationImpl): Any? =
        suspend { connection.transaction(type, this, block) }.startCoroutineUninterceptedOrReturn(continuation)
}

class TaskListRecomposeLambda(@JvmField val connection: app.sqlite.SQLiteConnection) {
    /** usePrepared(sql, block). */
    fun processValue(sql: String?, block: ValueCallback2?, continuation: ContinuationImpl): Any? = connection.usePrepared(sql, block)

    /** transaction(type, block), as SiteEntry.resolve. */
    fun collectFlow(type: Any?, block: Any?, continuation: ContinuationImpl): Any? =
        suspend { connection.transaction(type, this, block) }.startCoroutineUninterceptedOrReturn(continuation)

    /** endTransaction(isSuccess). */
    fun handleExclusive(isSuccess: Boolean, continuation: ContinuationImpl): Any? {
        connection.end(isSuccess)
        return Unit
    }

    /** beginTransaction(type). */
    fun fetchRoute(type: Any?, continuation: ContinuationImpl): Any? {
        connection.begin(type)
        return Unit
    }
}

private fun androidx.sqlite.SQLiteConnection.usePrepared(sql: String?, block: ValueCallback2?): Any? =
    prepare(sql!!).use { block!!.invoke(it) }

@Suppress("UNCHECKED_CAST")
private suspend fun androidx.sqlite.SQLiteConnection.transaction(type: Any?, scope: Any, block: Any?): Any? {
    begin(type)
    val result = try {
        (block as suspend (Any?) -> Any?).invoke(scope)
    } catch (error: Throwable) {
        end(false)
        throw error
    }
    end(true)
    return result
}

private fun androidx.sqlite.SQLiteConnection.begin(type: Any?) = execSQL("BEGIN ${type ?: "DEFERRED"} TRANSACTION")

private fun androidx.sqlite.SQLiteConnection.end(isSuccess: Boolean) =
    execSQL(if (isSuccess) "END TRANSACTION" else "ROLLBACK TRANSACTION")
