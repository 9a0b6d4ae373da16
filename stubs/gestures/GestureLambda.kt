package gestures

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether a pointer of the gesture is down. */
class GestureState {
    var pressed: Boolean = false
}

/** Which pointer events the gesture takes. */
class GestureConfig(val accepts: (PointerEvent) -> Boolean = { true })

/**
 * Stand-in for a Compose gesture detector's loop (kind 0): each pointer event the config takes is
 * handed to onEvent and the state follows whether a pointer is down. It never returns.
 */
class GestureLambda(
    private val pointerScope: PointerInputScope,
    private val onEvent: (Any?) -> Any?,
    private val state: GestureState,
    private val config: GestureConfig,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        while (true) {
            pointerScope.awaitPointerEventScope {
                val event = awaitPointerEvent()
                state.pressed = event.changes.any { it.pressed }
                if (config.accepts(event)) onEvent(event)
            }
        }
    }
}
