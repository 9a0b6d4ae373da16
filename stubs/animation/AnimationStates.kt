package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Compose's DecayAnimationSpec of Float. */
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>

/** Compose's AnimationState(Float) constructor; [defaults] is the compiled default-argument mask (the rest stay default). */
object AnimationStates {
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, defaults: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}
