package app.chat.pinned

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Compose foundation's TapGestureDetectorKt under its R8 name. */
object n3_2 {
    /**
     * detectTapGestures$default(scope, onDoubleTap, onLongPress, onTap, continuation, mask): a null
     * callback is the default (none); onPress is always the default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(scope: PointerInputScope, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, completion: Continuation<Any?>, mask: Int): Any? =
        suspend {
            scope.detectTapGestures(
                onDoubleTap = onDoubleTap as ((Offset) -> Unit)?,
                onLongPress = onLongPress as ((Offset) -> Unit)?,
                onTap = onTap as ((Offset) -> Unit)?,
            )
        }.startCoroutineUninterceptedOrReturn(completion)

    /** awaitFirstDown$default(scope, requireUnconsumed, pass, mask): bit 0 of mask takes requireUnconsumed's default, bit 1 pass's. */
    @JvmStatic
    suspend fun c(scope: b4.s0_2, requireUnconsumed: Boolean, pass: PointerEventPass, mask: Int): PointerInputChange =
        onScope(scope) { awaitFirstDown(mask and 1 != 0 || requireUnconsumed, if (mask and 2 != 0) PointerEventPass.Main else pass) }

    /** waitForUpOrCancellation(scope, pass). */
    @JvmStatic
    suspend fun h(scope: b4.s0_2, pass: PointerEventPass): PointerInputChange? = onScope(scope) { waitForUpOrCancellation(pass) }

    // The pointer scope's restricted calls run in a block on the scope itself (s0_2 is bridged onto it).
    private suspend fun <T> onScope(scope: b4.s0_2, block: suspend AwaitPointerEventScope.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { block.startCoroutineUninterceptedOrReturn(scope as AwaitPointerEventScope, it) }
}
