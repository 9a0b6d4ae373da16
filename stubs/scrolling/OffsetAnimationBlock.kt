package scrolling

import animation.AnimState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import app.ui.binding.TaggedTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Compose lazy layouts' scroll delta animation (kind 1, LazyLayoutScrollDeltaBetweenPasses): the
 * offset the task holds (its payload) springs back to 0.
 */
class OffsetAnimationBlock(private val kind: Int, private val task: TaggedTask, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (task.payload as AnimState).animateTo(0f, spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 0.5f))
    }
}
