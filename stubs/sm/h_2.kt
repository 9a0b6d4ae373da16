package sm

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow FlowCollector: d is emit. */
interface h_2 : FlowCollector<Any?> {
    suspend fun d(value: Any?)

    override suspend fun emit(value: Any?) = d(value)
}
