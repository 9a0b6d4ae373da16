/*
 * Only single-value yield is kept here: Kotlin's iterator builder also offers yieldAll, which this
 * stub has no state or member for, so each suspension hands over exactly one value.
 */
package lm

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Small working replacement of Kotlin's SequenceBuilderIterator (the iterator behind iterator { }):
 * Z is the next step of the producing coroutine, b = yield(value).
 */
class i_2 : Iterator<Any?>, Continuation<Unit> {
    private var state = NOT_READY
    private var nextValue: Any? = null

    @JvmField var Z: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                NOT_READY -> {}
                READY -> return true
                DONE -> return false
                else -> throw IllegalStateException("Iterator has failed.")
            }
            state = FAILED
            val step = Z!!
            Z = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        state = NOT_READY
        val result = nextValue
        nextValue = null
        return result
    }

    /** yield(value): hands value to the iterator and suspends the producer. */
    fun b(value: Any?, continuation: Continuation<Unit>): Any {
        nextValue = value
        state = READY
        Z = continuation
        return COROUTINE_SUSPENDED
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val READY = 1
        const val DONE = 2
        const val FAILED = 3
    }
}
