package app.scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

/** kotlinx.coroutines' scheduler dispatchers under readable names; each hands its work on to one of Dispatchers'. */
open class SchedulerDispatcher(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
}

/** Dispatchers.IO. */
object IoDispatcher : SchedulerDispatcher(Dispatchers.IO)
