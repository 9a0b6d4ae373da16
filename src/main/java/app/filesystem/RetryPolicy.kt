package app.filesystem

import kotlinx.coroutines.flow.FlowCollector

/** Whether a failed flow is collected again: [attempt] counts the retries already made, from 0. */
fun interface RetryPolicy {
    suspend fun shouldRetry(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Boolean
}
