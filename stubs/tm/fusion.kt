@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package tm

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow

/** kotlinx.coroutines FusibleFlow. */
typealias p_2 = FusibleFlow<*>

/** FusibleFlow's fuse$default: bits 2 and 4 of mask keep the default capacity and overflow. */
@Suppress("UNCHECKED_CAST")
object c_2 {
    @JvmStatic
    fun b(flow: Flow<*>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow?, mask: Int): Flow<Any?> =
        (flow as FusibleFlow<Any?>).fuse(
            context,
            if (mask and 2 != 0) -3 else capacity, // -3: Channel.OPTIONAL_CHANNEL, internal to the library
            if (mask and 4 != 0 || overflow == null) BufferOverflow.SUSPEND else overflow,
        )
}

/**
 * kotlinx.coroutines' ChannelFlowOperatorImpl(flow, context, capacity, overflow, mask) (internal to the
 * library): the flow made by flowOn(context); bits 4 and 8 of mask keep the default capacity and overflow.
 */
fun h_2(flow: Flow<Any?>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow?, mask: Int): Flow<Any?> =
    c_2.b(flow.flowOn(context), context, capacity, overflow, mask shr 1)
