package m1

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Compose foundation 1.8's mouse-wheel busy receive (internal there) under its R8 name: the job launched while
 * a wheel event is awaited asks for a frame each frame, so the frame clock never idles. Known from its one use.
 */
@Suppress("UNUSED_PARAMETER")
class a2_2(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            withFrameNanos { }
        }
    }
}
