package cv

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Material ripple's state-layer fade-in body: animates the layer's alpha (b4.z_2.c) to [alpha]
 * with [spec]; launched as a suspend CoroutineScope.() -> Unit.
 */
class w0_2(
    private val stateLayer: b4.z_2,
    private val alpha: Float,
    private val spec: AnimationSpec<Float>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { (stateLayer.c as i1.c_2).c(alpha, spec) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
