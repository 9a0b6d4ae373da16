package t2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body written as compiled code (a vl.c_2) takes the continuation its invoke is given as a
 * tl.c_2 (the short-named Continuation). When a launch starts such a plain Function2, the stdlib hands it
 * a continuation of its own, which is no tl.c_2: [adapt] starts the body with that continuation seen
 * through a tl.c_2.
 */
object CompiledBlocks {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun adapt(block: Function2<*, *, *>): suspend CoroutineScope.() -> Unit {
        if (block !is vl.c_2) return block as suspend CoroutineScope.() -> Unit
        val body = block as Function2<Any?, Any?, Any?>
        return {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                body.invoke(this, Seen(continuation as Continuation<Any?>))
            }
        }
    }

    private class Seen(private val continuation: Continuation<Any?>) : tl.c_2 {
        override val context: CoroutineContext get() = continuation.context
        override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
    }
}
