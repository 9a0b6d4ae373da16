package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** kotlinx-coroutines' runBlocking under an invented name. */
object Coroutines {
    @JvmStatic
    fun <T> runBlockingTask(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
