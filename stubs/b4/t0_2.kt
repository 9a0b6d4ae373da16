package b4

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Compose ui's pointer-input node seen as its scope; x0 is its size packed as width shl 32 or height,
 * q0 the handler it runs (Compose 1.8's name).
 */
class t0_2(scope: PointerInputScope) : PointerInputScope by scope {
    lateinit var q0: PointerInputEventHandler

    val x0: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}
