package b4

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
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

    /** extendedTouchPadding, packed as Size packs it (width in the upper 32 bits). */
    fun d(): Long = (this as AwaitPointerEventScope).extendedTouchPadding.let {
        (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    suspend fun f(timeMillis: Long, block: Any): Any? =
        suspendCoroutineUninterceptedOrReturn { PointerScopeCalls.withTimeout(this as AwaitPointerEventScope, timeMillis, block, it) }
}

/** Compose ui PointerEvent. */
typealias n_2 = androidx.compose.ui.input.pointer.PointerEvent
/** Compose ui PointerInputChange. */
typealias w_2 = PointerInputChange

/** Pointer-change checks; a = changedToDown, c changedToUp, e PointerId equality, f isOutOfBounds (packed size and padding). */
object v_2 {
    @JvmStatic
    fun a(change: PointerInputChange): Boolean = change.changedToDown()

    @JvmStatic
    fun c(change: PointerInputChange?): Boolean = change!!.changedToUp()

    @JvmStatic
    fun e(first: Long, second: Long): Boolean = PointerId(first) == PointerId(second)

    @JvmStatic
    fun f(change: PointerInputChange?, size: Long, extendedTouchPadding: Long): Boolean = change!!.isOutOfBounds(
        IntSize((size shr 32).toInt(), size.toInt()),
        Size(Float.fromBits((extendedTouchPadding shr 32).toInt()), Float.fromBits(extendedTouchPadding.toInt())),
    )
}
