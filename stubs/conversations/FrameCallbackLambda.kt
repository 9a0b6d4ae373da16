package conversations

import anchors.AnchorConfig
import androidx.compose.runtime.MutableState
import androidx.compose.ui.MotionDurationScale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** The frame callback of InfiniteTransition's loop: reads the duration scale of scope and steps config's play time. */
class FrameCallbackLambda(
    private val playTimeNanos: MutableState<Any?>,
    private val config: AnchorConfig,
    private val durationScale: Ref.FloatRef,
    private val scope: CoroutineScope,
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        durationScale.element = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        config.onFrame(playTimeNanos, frameTimeNanos, durationScale.element)
        return Unit
    }
}
