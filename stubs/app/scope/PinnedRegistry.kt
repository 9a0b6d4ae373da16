/*
 * Unlike the typed library call, this takes any block and casts it to a suspend CoroutineScope
 * function before coroutineScope runs it.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** kotlinx.coroutines' coroutineScope for a compiled block. */
object PinnedRegistry {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun runScoped(block: Any): Any? = coroutineScope { (block as suspend (CoroutineScope) -> Any?)(this) }
}
