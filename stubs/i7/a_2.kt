package i7

import kotlinx.coroutines.flow.FlowCollector

/** Compose runtime's collectAsState collectors merged by kind under one R8 name. Kind 0: each value goes into the producer's state. */
class a_2(private val state: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> (state as t2.k1_2).value = value
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
