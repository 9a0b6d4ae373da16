package rm

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel

/** kotlinx.coroutines' channel iterator under its R8 name: b is hasNext (with the caller's continuation), c next. */
class b_2(channel: ReceiveChannel<Any?>) {
    private val iterator = channel.iterator()

    @Suppress("UNCHECKED_CAST")
    fun b(continuation: Continuation<*>): Any? {
        val hasNext: suspend () -> Boolean = { iterator.hasNext() }
        return hasNext.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
    }

    fun c(): Any? = iterator.next()
}
