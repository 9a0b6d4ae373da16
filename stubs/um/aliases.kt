@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package um

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.ThreadContextElement

/** kotlinx.coroutines' MainDispatcherLoader: a is the main dispatcher (Dispatchers.Main). */
object n_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}

/** kotlinx.coroutines' ScopeCoroutine (internal to the library). */
typealias q_2 = kotlinx.coroutines.internal.ScopeCoroutine<*>

/** kotlinx.coroutines ThreadContextElement: e is updateThreadContext. */
interface u_2 : ThreadContextElement<Any?> {
    fun e(context: CoroutineContext): Any? = updateThreadContext(context)
}
