package kv

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A merged coroutine body picked by its kind (the same bodies as app.mail.CoroutineBlock, which is
 * not in the build yet). Only kind 12 is written: the ripple state layer's fade-out, animating the
 * layer's alpha (b4.z_2.c) to 0 with the spec; launched as a suspend CoroutineScope.() -> Unit.
 */
class e3_2(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** The form compiled bodies make: kind, the one value the body works on, completion. */
    constructor(kind: Int, first: Any?, completion: Continuation<*>?) : this(first, null, completion, kind)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = when (kind) {
            12 -> { { ((first as b4.z_2).c as i1.c_2).c(0f, second as AnimationSpec<*>) } }
            else -> throw IllegalStateException("kind $kind is not written")
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
