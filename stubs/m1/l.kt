package m1

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose foundation gesture functions; k = PointerInputScope.awaitEachGesture(block). */
object l {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun k(scope: PointerInputScope, block: Any) =
        scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
}
