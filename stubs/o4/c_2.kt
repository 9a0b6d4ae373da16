@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o4

import app.compose.content.r7_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Material 3 ModalBottomSheet's settleToDismiss coroutine under its R8 name: the sheet settles with the fling's velocity. */
class c_2(private val state: r7_2, private val velocity: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.a.settle(velocity)
    }
}
