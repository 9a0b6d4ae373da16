package m1

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * The main page's touch watcher (app.main.PointerHandler variant 0 hands it to awaitEachGesture):
 * each press anywhere on the page, seen before the children take it, stores its time in [lastPress]
 * and bumps [presses], the index the bottom bar is keyed on, so a hidden bar shows again.
 */
class m1_2(
    private val lastPress: MutableLongState,
    private val presses: MutableIntState,
    completion: Any?,
    private val kind: Int,
) : suspend (AwaitPointerEventScope) -> Unit {
    // The scope restricts suspension to its own lambdas: the gesture is one, run as a plain function.
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        lastPress.longValue = down.uptimeMillis
        presses.intValue += 1
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: AwaitPointerEventScope) =
        (gesture as suspend (AwaitPointerEventScope) -> Unit).invoke(scope)
}
