package launching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' runBlocking under a readable name: runs a compiled suspend block to its end on the calling thread. */
object CoroutineLauncher {
    @JvmStatic
    fun run(block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        return runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)
    }
}
