package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's AnimationVector1D under an invented name. */
typealias AnimVector = AnimationVector1D

/** Compose's Float.VectorConverter under invented names: a float to its vector and back. */
class FloatConverter internal constructor() {
    val toVector: (Float) -> AnimVector = { AnimationVector1D(it) }

    val fromVector: (AnimVector) -> Float = { it.value }
}

val floatConverter = FloatConverter()

/**
 * Compose's AnimationState<Float, AnimationVector1D> under an invented name: a float value
 * ([valueState], read as snapshot state), its velocity and whether an animation runs on it.
 */
class AnimState(
    val converter: FloatConverter,
    initialValue: Float,
    initialVelocity: AnimVector? = null,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false,
) {
    val valueState: MutableState<Float> = mutableStateOf(initialValue)

    var velocity: Float = initialVelocity?.value ?: 0f

    var isRunning: Boolean = isRunning
        private set

    /** Animates the value from where it is to [target] with [spec] (Compose's AnimationState.animateTo). */
    suspend fun animateTo(target: Float, spec: AnimationSpec<Float>) {
        isRunning = true
        try {
            animate(valueState.value, target, velocity, spec) { value, v ->
                valueState.value = value
                velocity = v
            }
        } finally {
            isRunning = false
        }
    }
}

/** Compose's AnimationState.copy(value, velocity): the same state with a new value and velocity. */
fun copyState(state: AnimState, value: Float, velocity: Float): AnimState =
    AnimState(state.converter, value, AnimationVector1D(velocity), state.lastFrameTimeNanos, state.finishedTimeNanos, state.isRunning)
