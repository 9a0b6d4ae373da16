package b4

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** Compose ui's pointer-input modifier functions; b is Modifier.pointerInput(key, handler). */
object o0_2 {
    @JvmStatic
    fun b(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key, handler)
}
