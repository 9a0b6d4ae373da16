@file:JvmName("TransformLatest")

package tm

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines Flow. */
typealias g_2 = Flow<Any?>

/** kotlinx.coroutines' ChannelFlowTransformLatest(transform, flow, context, capacity, overflow): flow.transformLatest(transform). */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun k(transform: Any?, flow: Flow<*>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow): Flow<Any?> =
    (flow as Flow<Any?>).transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
        .buffer(capacity, overflow).flowOn(context)
