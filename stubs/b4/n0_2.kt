package b4

import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose ui's pointer-input handler: the suspend block run in the pointer-input scope. */
class n0_2(val block: suspend PointerInputScope.() -> Unit)
