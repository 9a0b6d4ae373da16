package anchors

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/** Compose's Animatable (i1.c_2), as animateValueAsState drives it. */
typealias AnchoredState = i1.c_2

/** Compose's AnimationSpec. */
typealias AnchorSpec = androidx.compose.animation.core.AnimationSpec<*>

/**
 * Stand-in for the frame step of Compose's InfiniteTransition (internal): play time runs from the
 * first frame, scaled by the duration scale; a scale of 0 ends the animations at once.
 */
class AnchorConfig {
    private var startTimeNanos = Long.MIN_VALUE

    fun onFrame(playTimeNanos: MutableState<Any?>, frameTimeNanos: Long, durationScale: Float) {
        if (startTimeNanos == Long.MIN_VALUE) startTimeNanos = frameTimeNanos
        playTimeNanos.value = if (durationScale == 0f) Long.MAX_VALUE else ((frameTimeNanos - startTimeNanos) / durationScale).toLong()
    }
}

/** Predicates merged by kind; kind 2: a duration scale above 0. */
class AnchorLambda(private val kind: Int, continuation: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = (value as Float) > 0f
}
