package t2

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private val recomposeLambda by lazy {
    Class.forName("androidx.compose.runtime.Recomposer\$runRecomposeAndApplyChanges\$2")
        .getDeclaredConstructor(Recomposer::class.java, Continuation::class.java)
        .apply { isAccessible = true }
}

/**
 * The Compose runtime Recomposer's private body of runRecomposeAndApplyChanges (its suspend lambda over the scope and
 * the frame clock), the real one built through reflection.
 */
@Suppress("UNCHECKED_CAST")
fun p1_2(recomposer: Recomposer, completion: Continuation<*>?): suspend (CoroutineScope, MonotonicFrameClock) -> Unit =
    recomposeLambda.newInstance(recomposer, completion) as suspend (CoroutineScope, MonotonicFrameClock) -> Unit
