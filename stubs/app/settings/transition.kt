@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import androidx.compose.animation.core.Transition

/** Compose animation-core Transition.DeferredAnimation under its R8 name. */
typealias e1_2 = Transition<*>.DeferredAnimation<*, *>

/** Compose animation-core Transition.DeferredAnimation.DeferredAnimationData (internal there) under its R8 name. */
internal typealias d1_2 = Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>

/** Compose animation-core Transition.TransitionAnimationState under its R8 name. */
typealias h1_2 = Transition<*>.TransitionAnimationState<*, *>

/** Compose animation-core InfiniteTransition under its R8 name (DispatchFunction calls it state.ScreenState). */
typealias g0_2 = androidx.compose.animation.core.InfiniteTransition

/** Compose animation-core InfiniteTransition.TransitionAnimationState under its R8 name (state.Ticket there). */
typealias e0_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
