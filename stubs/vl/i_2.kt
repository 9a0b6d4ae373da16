package vl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Kotlin stdlib SuspendLambda (internal in the stdlib, so built on the c_2 replacement): create(value,
 * completion) is taken with the short-named Continuation; a plain Continuation is seen through it. It names
 * no Function type itself, so Java subclasses may implement a raw Function2.
 */
abstract class i_2(val arity: Int, completion: Continuation<*>?) : c_2(completion) {
    open fun create(value: Any?, completion: tl.c_2): tl.c_2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val plain = completion as Continuation<Any?>
        val seen: tl.c_2 = completion as? tl.c_2 ?: object : tl.c_2 {
            override val context: CoroutineContext get() = plain.context
            override fun resumeWith(result: Result<Any?>) = plain.resumeWith(result)
        }
        return create(value, seen) as Continuation<Unit>
    }

    /** A three-argument lambda's invoke, under the R8 name (b) its Kotlin subclasses override. */
    open fun b(first: Any?, second: Any?, continuation: Any?): Any? =
        throw UnsupportedOperationException("b(Any?;Any?;Any?) has not been overridden")

    open fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = b(p1, p2, p3)
}
