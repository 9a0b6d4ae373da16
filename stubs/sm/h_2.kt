package sm

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines.flow FlowCollector: d is emit. Kotlin collectors override the suspend d(value),
 * compiled Java collectors override d(value, continuation); each form hands on to the other.
 */
interface h_2<T> : FlowCollector<T> {
    suspend fun d(value: T) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            d(value, object : tl.c_2 {
                override val context: CoroutineContext get() = continuation.context
                @Suppress("UNCHECKED_CAST")
                override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result as Result<Unit>)
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun d(value: Any?, continuation: tl.c_2): Any? {
        val emit: suspend () -> Unit = { d(value as T) }
        return emit.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    override suspend fun emit(value: T) = d(value)
}
