package b4

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that animates an Animatable (i1.c_2) of packed offsets to [position] with its
 * default spec; launched as a suspend CoroutineScope.() -> Unit. [mask] is the default-argument mask.
 */
@Suppress("UNUSED_PARAMETER")
class q0(
    private val animatable: i1.c_2,
    private val position: Long,
    completion: Continuation<*>?,
    mask: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { animatable.c(n3.a_2(position), null) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
