package sm

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines.flow MutableStateFlow (a state flow holding initial); k(expect, update) is its state update: a null expect sets unconditionally. */
class x0_2<T>(initial: T) : f0_2<T>, MutableStateFlow<T> by MutableStateFlow(initial) {
    @Suppress("UNCHECKED_CAST")
    fun k(expect: Any?, update: Any?): Boolean =
        if (expect == null) { value = update as T; true } else compareAndSet(expect as T, update as T)
    /** k under the name TalkRoomFunctionReference calls it (StateFlowImpl.updateState). */
    fun updateState(expect: Any?, update: Any?): Boolean = k(expect, update)
    /** compareAndSet(expect, update). */
    @Suppress("UNCHECKED_CAST")
    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect as T, update as T)
}
