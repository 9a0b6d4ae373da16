package androidx.lifecycle

import kotlinx.coroutines.channels.ProducerScope

/**
 * lifecycle's observers merged by kind under one R8 name. Kind 0: asFlow's observer, which sends each
 * value to the flow's producer.
 */
class n_2(private val kind: Int, private val target: Any?) : r0_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?) {
        when (kind) {
            0 -> (target as ProducerScope<Any?>).trySend(value)
            else -> throw IllegalStateException("kind $kind is not written")
        }
    }
}
