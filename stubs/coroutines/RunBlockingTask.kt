package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** kotlinx-coroutines' runBlocking under an invented name. */
fun <T> runBlockingTask(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)
