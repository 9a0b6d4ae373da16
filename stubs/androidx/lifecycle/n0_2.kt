package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * lifecycle's LiveDataScopeImpl (internal there) under its R8 name: a the live data it emits to; emit
 * clears the live data's source, then sets the value, on the main thread.
 */
class n0_2(@JvmField val a: i_2, context: CoroutineContext) {
    private val context = context + Dispatchers.Main.immediate

    suspend fun emit(value: Any?) = withContext(context) {
        suspendCoroutineUninterceptedOrReturn<Any?> { a.m(it) }
        a.k(value)
    }
}
