package ui.input

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/** Compose 1.8's SuspendingPointerInputModifierNode(PointerInputEventHandler), handed on to 1.7's lambda form. */
object PointerInputHandlers {
    @JvmStatic
    fun create(handler: PointerInputEventHandler): SuspendingPointerInputModifierNode =
        SuspendingPointerInputModifierNode { with(handler) { invoke() } }
}
