package sm

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow FlowCollector: d is emit. */
interface h_2<T> : FlowCollector<T> {
    suspend fun d(value: T)

    override suspend fun emit(value: T) = d(value)
}
