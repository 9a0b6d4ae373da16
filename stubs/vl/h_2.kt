package vl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Kotlin stdlib continuation frame of a suspend lambda (built on the c_2 replacement): create(value,
 * completion) is taken with the readable Continuation; a plain Continuation is seen through it.
 */
abstract class h_2(completion: Continuation<*>?) : c_2(completion), tl.Continuation {
    open fun create(value: Any?, completion: tl.Continuation?): tl.Continuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val plain = completion as Continuation<Any?>
        val seen: tl.Continuation = completion as? tl.Continuation ?: object : tl.Continuation {
            override val context: CoroutineContext get() = plain.context
            override fun resumeWith(result: Result<Any?>) = plain.resumeWith(result)
        }
        return create(value, seen as tl.Continuation?) as Continuation<Unit>
    }
}
