package b4

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Compose ui AwaitPointerEventScope under its R8 name (build/bridge.txt puts it on the pointer-input node's scope):
 * b(pass) awaits the next event, e() is the view configuration, f(timeMillis, block) withTimeout.
 */
interface s0_2 {
    suspend fun b(pass: PointerEventPass): PointerEvent =
        suspendCoroutineUninterceptedOrReturn { PointerScopeCalls.awaitPointerEvent(this as AwaitPointerEventScope, pass, it) }

    fun e(): ViewConfiguration = (this as AwaitPointerEventScope).viewConfiguration

    suspend fun f(timeMillis: Long, block: Any): Any? =
        suspendCoroutineUninterceptedOrReturn { PointerScopeCalls.withTimeout(this as AwaitPointerEventScope, timeMillis, block, it) }
}

/** Compose ui PointerEvent. */
typealias n_2 = androidx.compose.ui.input.pointer.PointerEvent
/** Compose ui PointerInputChange. */
typealias w_2 = PointerInputChange

/** Pointer-change checks; a = changedToDown. */
object v_2 {
    @JvmStatic
    fun a(change: PointerInputChange): Boolean = change.changedToDown()
}
