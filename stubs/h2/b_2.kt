package h2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies merged under one R8 name, by kind; only kind 22 is written: the Recomposer's
 * recompositionRunner step (first the recomposer, second the runner block, third the parent frame
 * clock), handed on to the runtime's own (private) step. Kind 3 is the app's own (MultiActionTask).
 */
class b_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = when (kind) {
        22 -> (runner.newInstance(first, second, third, null) as (CoroutineScope, Continuation<Any?>) -> Any?)
            .invoke(scope, continuation)
        else -> throw IllegalStateException("kind $kind is not written")
    }

    private companion object {
        val runner = Class.forName("androidx.compose.runtime.Recomposer\$recompositionRunner\$2")
            .declaredConstructors.single().apply { isAccessible = true }
    }
}
