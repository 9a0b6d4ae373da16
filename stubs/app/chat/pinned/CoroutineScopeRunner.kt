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

    /** Material 3's anchored-drag restartable in its plainest form: runs [block] once with the current inputs. */
    suspend fun run(inputs: () -> Any?, block: suspend (Any?) -> Any?): Any? = block(inputs())
}
