package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/** kotlinx.coroutines' CoroutineScope under an invented name. */
typealias Scope = CoroutineScope

/** kotlinx.coroutines' Job under invented names. */
typealias Cancellable = Job
typealias CancellableJob = Job

/** kotlinx.coroutines' launch under an invented name. */
fun launchTask(
    scope: Scope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launchJob(context, start, block)
