/*
 * Detects a leftward swipe and calls onDismiss once the finger has travelled far enough left.
 * SwipeDismissLambda takes the same arguments as a suspend gesture body: invoke starts detectSwipe
 * as a coroutine on the given AwaitPointerEventScope. Each invocation handles one gesture.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The gesture body that swipeDismissFling hands to awaitEachGesture. */
typealias SwipeDismissDrag = SwipeDismissLambda

class SwipeDismissLambda(
    private val minDistance: Float,
    private val maxDistance: Float,
    private val onDismiss: () -> Any?,
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    /**
     * Accepts a completion argument and ignores it.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(minDistance: Float, maxDistance: Float, onDismiss: () -> Any?, completion: Continuation<*>?) :
        this(minDistance, maxDistance, onDismiss)

    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? {
        val body: suspend AwaitPointerEventScope.() -> Unit = { detectSwipe() }
        // Returns either detectSwipe's result or the coroutine-suspended marker, as a suspend body
        // is expected to.
        return body.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

    suspend fun AwaitPointerEventScope.detectSwipe() {
        // Listens in the Initial pass and accepts downs that were already consumed. It consumes
        // nothing, so child handlers still get the same events.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        // A gesture whose first down lies left of minDistance is ignored. For example, with
        // minDistance 48, a touch at x 30 returns at once.
        if (down.position.x < minDistance) {
            return
        }
        // Only movement to the left adds to the swiped distance
        var underScrollDistance = 0.0f
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { it.id == down.id }
            // Lifting or losing the tracked pointer ends the gesture without a dismiss.
            if (change == null || !change.pressed) {
                break
            }
            val deltaX = change.position.x - change.previousPosition.x
            if (deltaX < 0.0f) {
                underScrollDistance += -deltaX
            }
            // Rightward moves never subtract. With maxDistance 100, moves of -60, +20 and -50 add
            // up to 110 and dismiss on the third event. The loop then stops, so onDismiss fires at
            // most once per gesture.
            if (underScrollDistance >= maxDistance) {
                onDismiss()
                break
            }
        }
    }
}
