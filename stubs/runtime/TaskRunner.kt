package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** kotlinx.coroutines runBlocking: run(block) runs the coroutine body on the calling thread and returns its value. */
object TaskRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(block: Function2<*, *, *>): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)
}
