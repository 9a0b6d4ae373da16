package t1

import kotlinx.coroutines.CoroutineScope

/**
 * A merged suspend block under its R8 name, picked by kind; kind 2 is the diagnose screen's push check
 * (app.ui.diagnose.CallParams.checkPush); kind 4 is foundation's text cursor blink
 * (CoreTextField's cursor modifier launches CursorAnimationState.snapToVisibleAndAnimate, h2.i_2).
 */
class u_2(private val kind: Int, private val target: Any?, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (target as app.ui.diagnose.CallParams).checkPush()
            4 -> (target as h2.i_2).snapToVisibleAndAnimate()
            else -> error("t1.u_2 kind $kind")
        }
    }
}
