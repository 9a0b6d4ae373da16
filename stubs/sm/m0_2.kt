package sm

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * kotlinx.coroutines.flow FlowKt: f flow(block), i distinctUntilChanged, k first(predicate), l first
 * (with the caller's continuation, as compiled coroutines call it, or suspending).
 */
@Suppress("UNCHECKED_CAST")
object m0_2 {
    private val first: suspend (Flow<*>) -> Any? = { it.first() }

    private val firstMatching: suspend (Flow<*>, Any?) -> Any? =
        { flow, predicate -> (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean) }

    @JvmStatic
    fun f(block: Any?): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    @JvmStatic
    fun i(flow: Flow<*>): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    @JvmStatic
    fun k(flow: Flow<*>, predicate: Any?, continuation: Continuation<*>): Any? =
        (firstMatching as (Any?, Any?, Any?) -> Any?)(flow, predicate, continuation)

    @JvmStatic
    fun l(flow: Flow<*>, continuation: Continuation<*>): Any? = (first as (Any?, Any?) -> Any?)(flow, continuation)

    @JvmStatic
    @JvmName("firstSuspending")
    suspend fun l(flow: Flow<*>): Any? = flow.first()
}
