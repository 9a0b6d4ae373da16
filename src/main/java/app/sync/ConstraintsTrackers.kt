/*
 * Starts a coroutine in a new scope on the given dispatcher that runs a block built from the
 * tracker, spec and listener, and returns its Job so the caller can cancel that work.
 */
package app.sync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ConstraintsTrackers {
    @JvmField
    val TAG: String = bb.w_2.g("WorkConstraintsTracker")

    @JvmStatic
    fun trackConstraints(
        tracker: dv.y_2,
        spec: jb.p_2,
        dispatcher: CoroutineDispatcher,
        listener: fb.f_2
    ): Job {
        return CoroutineScope(dispatcher).launch(
            block = ba.c1_2(tracker, spec, listener, null, 8) as suspend CoroutineScope.() -> Unit
        )
    }
}
