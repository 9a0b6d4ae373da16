package i1

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition

/** Transition.TransitionAnimationState (Compose animation-core): a transition's animated value, a State. */
typealias h1_2<T, V> = Transition<*>.TransitionAnimationState<T, V>
