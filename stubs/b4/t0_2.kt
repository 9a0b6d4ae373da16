package b4

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Compose ui's pointer-input node seen as its scope; x0 is its size packed as width shl 32 or height,
 * q0 the handler it runs (Compose 1.8's name), N0 awaitPointerEventScope(block).
 */
class t0_2(scope: PointerInputScope) : PointerInputScope by scope {
    lateinit var q0: PointerInputEventHandler

    @Suppress("UNCHECKED_CAST")
    suspend fun <R> N0(block: Any): R = awaitPointerEventScope(block as suspend AwaitPointerEventScope.() -> R)

    val x0: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}
