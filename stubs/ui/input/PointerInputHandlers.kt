package ui.input

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/** Compose UI's SuspendingPointerInputModifierNode(PointerInputEventHandler). */
object PointerInputHandlers {
    @JvmStatic
    fun create(handler: PointerInputEventHandler): SuspendingPointerInputModifierNode =
        SuspendingPointerInputModifierNode(handler)
}
