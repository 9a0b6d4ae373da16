package i1

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter

/**
 * TargetBasedAnimation (Compose animation-core; final there, so held): c the target value, g the value
 * and f whether it has finished at a play time in nanoseconds.
 */
@Suppress("UNCHECKED_CAST")
class b1_2(spec: AnimationSpec<*>, converter: Any?, initialValue: Any?, targetValue: Any?, initialVelocity: AnimationVector?) {
    private val animation = TargetBasedAnimation<Any?, AnimationVector>(
        animationSpec = spec as AnimationSpec<Any?>,
        typeConverter = converter as TwoWayConverter<Any?, AnimationVector>,
        initialValue = initialValue,
        targetValue = targetValue,
        initialVelocityVector = initialVelocity,
    )

    val c: Any? get() = animation.targetValue

    fun g(playTimeNanos: Long): Any? = animation.getValueFromNanos(playTimeNanos)

    fun f(playTimeNanos: Long): Boolean = animation.isFinishedFromNanos(playTimeNanos)
}
