package app.anim

import androidx.compose.foundation.gestures.ScrollScope
import app.scroll.WorkTagDao

/**
 * Animation frame callbacks under one class, [kind] picking the body (only kind 21 is written):
 * kind 21 is the scroll semantics' animated scroll (ConversationSuspendLambda kind 5): each frame scrolls
 * [scope] by the distance the animated value moved since the last frame, and [previous] keeps the distance
 * consumed so far.
 */
class ApiClient(
    @JvmField val previous: kotlin.jvm.internal.v_2,
    @JvmField val state: WorkTagDao,
    @JvmField val scope: ScrollScope,
    @JvmField val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        when (kind) {
            21 -> {
                val delta = value - previous.s
                val consumed = state.reverseIfNeeded(scope.scrollBy(state.reverseIfNeeded(delta)))
                previous.s += consumed
            }
            else -> throw IllegalStateException("ApiClient kind $kind is not written")
        }
    }
}
