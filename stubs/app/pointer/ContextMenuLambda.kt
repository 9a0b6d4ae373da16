package app.pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import app.geometry.PackedOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Foundation's context-menu gesture blocks (suspend AwaitPointerEventScope.() -> Unit, compiled), by
 * kind. Kind 0: waits for a secondary-button press (awaitFirstRightClickDown), consumes it and hands
 * its position to [target] (a (PackedOffset) -> Any?). Kind 1 (an awaitPointerEventScope block over a
 * ValueCallback2) is not written: nothing builds it.
 */
class ContextMenuLambda(private val kind: Int, private val target: Any?, completion: Continuation<*>?) :
    Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? {
        check(kind == 0) { "ContextMenuLambda kind $kind is not written" }
        return awaitContextMenuClick.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    @Suppress("UNCHECKED_CAST")
    private val awaitContextMenuClick: suspend AwaitPointerEventScope.() -> Unit = {
        var event: PointerEvent
        do {
            event = awaitPointerEvent()
        } while (!(event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }))
        val change = event.changes[0]
        change.consume()
        val position = change.position
        (target as (Any?) -> Any?)(PackedOffset((position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)))
    }
}
