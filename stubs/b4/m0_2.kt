package b4

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Compose ui SuspendPointerInputElement(key1, key2, handler, mask): Modifier.pointerInput(key1, key2). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun m0_2(key1: Any?, key2: Any?, handler: n0_2, mask: Int): Modifier =
    Modifier.pointerInput(key1, key2) { handler.block(t0_2(this)) }
