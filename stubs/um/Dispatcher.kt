/*
 * Both calls go straight to the dispatcher.
 */
package um

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines' safeIsDispatchNeeded / safeDispatch. */
object Dispatcher {
    @JvmStatic
    fun isScheduled(dispatcher: CoroutineDispatcher, context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    @JvmStatic
    fun schedule(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
