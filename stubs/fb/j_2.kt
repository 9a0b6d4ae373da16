package fb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Library flows merged by kind under one R8 name. Kind 0: WorkConstraintsTracker's combined state of its
 * controllers' flows ([value] the flows), the first state that is not a_2.a, else a_2.a. Kind 1: flow { } of
 * the block [value] (the one-argument form). Kind 2: flowOf([value]).
 */
@Suppress("UNCHECKED_CAST")
class j_2(private val kind: Int, private val value: Any?) : Flow<Any?> {
    constructor(block: suspend (Any?) -> Unit) : this(1, block)

    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> combine((value as Array<out Flow<*>>).toList()) { states -> states.firstOrNull { it != a_2.a } ?: a_2.a }.collect(collector)
        1 -> (value as suspend (Any?) -> Unit).invoke(collector)
        2 -> collector.emit(value)
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
