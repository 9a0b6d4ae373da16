package m1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Compose foundation's mouse-wheel busy receive job (private there) under its R8 name: runs the library's own block
 * (made by reflection), which asks for a frame each frame while a wheel event is awaited.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class a2_2(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    private val block = constructor.newInstance(null) as suspend (CoroutineScope) -> Unit

    override suspend fun invoke(scope: CoroutineScope) = block(scope)

    private companion object {
        val constructor by lazy {
            Class.forName("androidx.compose.foundation.gestures.MouseWheelScrollingLogic\$busyReceive\$2\$job\$1")
                .getDeclaredConstructor(Continuation::class.java).apply { isAccessible = true }
        }
    }
}
