package launch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.cancel as cancelScope

/** kotlinx.coroutines' CoroutineScope.cancel(cause). */
object CoroutineLauncher {
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancelScope(cause)
}
