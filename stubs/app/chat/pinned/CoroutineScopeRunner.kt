package app.chat.pinned

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Foundation's awaitEachGesture for a compiled gesture block. */
object CoroutineScopeRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun runGesture(scope: PointerInputScope, block: Any) =
        scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
}
