package fling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/** The continuation a compiled suspend approach animation is handed. */
typealias AnimationContinuation = Continuation<Any?>

/** Compose foundation's snapping AnimationResult (internal in the library): the offset left and the state reached. */
class AnimationOutcome(val remainingOffset: Float, val currentAnimationState: AnimationState<Float, AnimationVector1D>)

/** Compose foundation's snapping ApproachAnimation (internal in the library), in its compiled suspend form. */
interface FlingAnimator {
    fun animateValue(
        scope: ScrollScope,
        initialValue: Float,
        initialVelocity: Float,
        callback: (Float) -> Unit,
        continuation: AnimationContinuation
    ): Any?
}

/** Compose foundation's snapping animateDecay (private in the library), in its compiled suspend form. */
object FlingAnimations {
    @JvmStatic
    fun animate(
        scope: ScrollScope,
        targetOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        decay: DecayAnimationSpec<Float>,
        onAnimationStep: (Float) -> Unit,
        continuation: AnimationContinuation
    ): Any? {
        val block: suspend () -> Any? = {
            var previousValue = 0f
            fun AnimationScope<Float, AnimationVector1D>.consumeDelta(delta: Float) {
                val consumed = scope.scrollBy(delta)
                onAnimationStep(consumed)
                if (abs(delta - consumed) > 0.5f) cancelAnimation()
            }
            state.animateDecay(decay, sequentialAnimation = state.velocity != 0f) {
                if (abs(value) >= abs(targetOffset)) {
                    val finalValue = if (targetOffset > 0) value.coerceAtMost(targetOffset) else value.coerceAtLeast(targetOffset)
                    consumeDelta(finalValue - previousValue)
                    cancelAnimation()
                    previousValue = finalValue
                } else {
                    consumeDelta(value - previousValue)
                    previousValue = value
                }
            }
            AnimationOutcome(targetOffset - previousValue, state)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
