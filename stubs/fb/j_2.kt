package fb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Library flows merged by kind under one R8 name. Kind 0: WorkConstraintsTracker's combined state of its
 * controllers' flows, the first state that is not a_2.a, else a_2.a.
 */
class j_2(private val kind: Int, private val flows: Array<out Flow<*>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> combine(flows.toList()) { states -> states.firstOrNull { it != a_2.a } ?: a_2.a }.collect(collector)
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
