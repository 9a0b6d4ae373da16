package androidx.compose.ui.input.pointer

/**
 * Compose 1.8's PointerInputEventHandler (newer than the Compose 1.7.6 served here): the suspend
 * handler a pointer-input node runs in its PointerInputScope.
 */
fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
