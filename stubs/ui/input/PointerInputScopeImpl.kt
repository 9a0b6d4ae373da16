package ui.input

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's SuspendingPointerInputModifierNodeImpl (internal; a stand-in type): a pointer-input scope. */
abstract class PointerInputScopeImpl : PointerInputScope {
    /** awaitPointerEventScope with a compiled block. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runInScope(block: Any): Any? = awaitPointerEventScope(block as suspend AwaitPointerEventScope.() -> Any?)
}
