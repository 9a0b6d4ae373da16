package h6

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspend pointer blocks merged by kind under one R8 name (Material 3's tooltip gestures). Kind 3: waits, in
 * the pointer scope it runs in, for the pointer to go up or be cancelled in the given pass (the long-press
 * timeout's block).
 */
@Suppress("UNUSED_PARAMETER")
class r0_2(private val kind: Int, private val pass: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val block: suspend AwaitPointerEventScope.() -> Any? = when (kind) {
            3 -> { { waitForUpOrCancellation(pass as PointerEventPass) } }
            else -> throw IllegalStateException("kind $kind is not written")
        }
        return suspendCoroutineUninterceptedOrReturn { block.startCoroutineUninterceptedOrReturn(scope as AwaitPointerEventScope, it) }
    }
}
