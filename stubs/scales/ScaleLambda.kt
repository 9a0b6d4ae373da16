package scales

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

/** Readers merged by kind; kind 29: the duration scale of scope's context (1 without one). */
class ScaleLambda(private val kind: Int, private val scope: CoroutineScope) : () -> Any? {
    override fun invoke(): Any? = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
