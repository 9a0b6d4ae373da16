package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' MutableStateFlow under an invented name, with its value read and set by methods. */
class MutableStateFlow(initial: Any?) {
    @JvmField
    val flow = kotlinx.coroutines.flow.MutableStateFlow(initial)

    fun getValue(): Any? = flow.value

    fun setValue(value: Any?) {
        flow.value = value
    }

    fun compareAndSet(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)

    suspend fun collect(collector: FlowCollector<Any?>): Nothing = flow.collect(collector)
}
