@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

// Compose animation-core members under the R8 names this package's compiled lambdas (DisposableCallback) read them by.

/** Transition's child transitions (private there): remove hands on to removeTransition. */
class TransitionChildren(private val transition: Transition<*>) {
    fun remove(child: Transition<*>) = transition.removeTransition(child)
}

/** Transition's animations (private there): remove hands on to removeAnimation. */
class TransitionAnimations(private val transition: Transition<*>) {
    fun remove(animation: Transition<*>.TransitionAnimationState<*, *>) =
        (transition as Transition<Any?>).removeAnimation(animation as Transition<Any?>.TransitionAnimationState<*, *>)
}

val Transition<*>.j: TransitionChildren get() = TransitionChildren(this)

val Transition<*>.i: TransitionAnimations get() = TransitionAnimations(this)

/** DeferredAnimation.data (internal there) as a State. */
val Transition<*>.DeferredAnimation<*, *>.b: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = data
    }

/** DeferredAnimationData.animation. */
internal val Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>.s: Transition<*>.TransitionAnimationState<*, *>
    get() = this.animation

/** InfiniteTransition's animations (private there): j hands on to removeAnimation. */
class InfiniteTransitionAnimations(private val transition: InfiniteTransition) {
    fun j(animation: InfiniteTransition.TransitionAnimationState<*, *>) = transition.removeAnimation(animation)
}

val InfiniteTransition.a: InfiniteTransitionAnimations get() = InfiniteTransitionAnimations(this)
