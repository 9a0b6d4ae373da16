package app.background

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A coroutine's open database transaction (Room's TransactionElement): the dispatcher it runs on. */
class Tab(val dispatcher: CoroutineDispatcher?) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<Tab>
}

/** Marks a coroutine that runs database work as a transaction. */
class ScreenState : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ScreenState>
}

/** A transaction's body: runs [block] (the transaction around it is opened by the caller). */
class Ticket(private val block: suspend () -> Any?, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block()
}

/**
 * Runs a transaction on the database's transaction thread ([kind] 0): opens it on [source], runs
 * [block] in a context carrying the transaction, commits on success, and resumes [continuation]
 * with the result or the failure.
 */
class TaskScreenRecomposeLambda(
    private val continuation: CancellableContinuation<Any?>,
    private val source: ConfigSource,
    private val block: suspend (CoroutineScope) -> Any?,
    private val kind: Int,
) : Runnable {
    @Suppress("DEPRECATION")
    override fun run() {
        val result = runCatching {
            runBlocking(Tab(null)) {
                source.beginTransaction()
                try {
                    block(this).also { source.setTransactionSuccessful() }
                } finally {
                    source.endTransaction()
                }
            }
        }
        result.onSuccess { continuation.resume(it) }.onFailure { continuation.resumeWithException(it) }
    }
}
