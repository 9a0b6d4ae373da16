package coroutines

import context.CoroutineContextHolder
import context.EmptyContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/**
 * kotlinx.coroutines BuildersKt under a readable name: launch in its compiled $default form, and (for the Rx bridges)
 * newContext (newCoroutineContext's fold of a scope's context with the given one) and launch of a [blocks.SuspendBlock].
 */
object CoroutineLauncher {
    @JvmStatic
    fun newContext(scope: EmptyContext, context: CoroutineContextHolder, isNewCoroutine: Boolean): CoroutineContextHolder =
        scope.plus(context)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContextHolder, start: StartMode, block: blocks.SuspendBlock): ItemModel =
        ItemModel(scope.launchJob(context.context, start.start) { block.run() })

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launchJob(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
    }
}
