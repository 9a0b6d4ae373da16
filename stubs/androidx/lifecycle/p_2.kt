package androidx.lifecycle

import kotlinx.coroutines.flow.FlowCollector

/** lifecycle's asLiveData collector under its R8 name: each value is emitted to the live data scope. */
class p_2(private val scope: n0_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = scope.emit(value)
}
