package vl

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin stdlib ContinuationImpl: the frame of a suspend function's state machine. The stdlib class is
 * internal (a subclass may not expose it), so this is a small replacement of its resume loop:
 * invokeSuspend runs until it suspends, and its outcome is handed on to the completion.
 */
abstract class c_2(completion: Continuation<*>?) : tl.c_2, Serializable {
    @Suppress("UNCHECKED_CAST")
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override val context: CoroutineContext
        get() = completion!!.context

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.fold({ it }, { Frames.failure(it) })
        while (true) {
            val next = current.completion!!
            val raw: Any? = try {
                val outcome = current.invokeSuspend(param)
                if (outcome === COROUTINE_SUSPENDED || outcome === ul.a_2.COROUTINE_SUSPENDED) return
                outcome
            } catch (exception: Throwable) {
                Frames.failure(exception)
            }
            if (next is c_2) {
                current = next
                param = raw
            } else {
                Frames.resume(next, raw)
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
