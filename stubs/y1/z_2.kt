package y1

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Compose foundation's text drag gesture loops (internal there) under their R8 name, over the public gesture API:
 * kind 1 calls [t0_2.d] on each first down and [t0_2.c] when it goes up; kind 2 [t0_2.e] with each drag's move
 * and [t0_2.c] when the drag ends or is cancelled.
 */
class z_2(
    private val scope: PointerInputScope,
    private val observer: t0_2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (kind == 1) {
            scope.awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                observer.d()
                waitForUpOrCancellation()
                observer.c()
            }
        } else {
            scope.detectDragGestures(onDragEnd = { observer.c() }, onDragCancel = { observer.c() }) { _, amount ->
                observer.e((amount.x.toRawBits().toLong() shl 32) or (amount.y.toRawBits().toLong() and 0xffffffffL))
            }
        }
    }
}
