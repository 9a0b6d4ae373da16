@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package tm

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow

/** kotlinx.coroutines FusibleFlow. */
typealias p_2 = FusibleFlow<*>

/** FusibleFlow's fuse$default: bits 2 and 4 of mask keep the default capacity and overflow. */
@Suppress("UNCHECKED_CAST")
object c_2 {
    @JvmStatic
    fun b(flow: Flow<*>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow?, mask: Int): Flow<Any?> =
        (flow as FusibleFlow<Any?>).let {
            if (mask and 6 == 6) it.fuse(context) else it.fuse(context, capacity, overflow ?: BufferOverflow.SUSPEND)
        }
}

/**
 * kotlinx.coroutines' ChannelFlowOperatorImpl(flow, context, capacity, overflow, mask) (internal to the
 * library): the flow made by flowOn(context); bits 4 and 8 of mask keep the default capacity and overflow.
 */
class h_2(flow: Flow<Any?>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow?, mask: Int) :
    Flow<Any?> by (if (mask and 12 == 12) flow.flowOn(context) else flow.flowOn(context).buffer(capacity, overflow ?: BufferOverflow.SUSPEND))
