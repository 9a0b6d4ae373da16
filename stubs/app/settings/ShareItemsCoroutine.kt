@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.settings

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable

/**
 * Compose animation's private Transition.UpdateInitialAndTargetValues under an invented name: a seeked transition
 * takes both values, a running one only the new target.
 */
object ShareItemsCoroutine {
    @JvmStatic
    @Composable
    fun run(transition: Transition<*>, animation: Transition<*>.TransitionAnimationState<*, *>, initialValue: Any?, targetValue: Any?,
            animationSpec: FiniteAnimationSpec<*>) {
        val state = animation as Transition<Any?>.TransitionAnimationState<Any?, AnimationVector>
        val spec = animationSpec as FiniteAnimationSpec<Any?>
        if (transition.isSeeking) state.updateInitialAndTargetValue(initialValue, targetValue, spec) else state.updateTargetValue(targetValue, spec)
    }
}
