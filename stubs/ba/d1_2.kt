@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ba

import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Room's TriggerBasedInvalidationTracker (internal to the library; the bridge step makes it a ba.d1_2): f syncs its
 * triggers, b(tracker) collects the ids of the tables invalidated since (private there: by reflection on its
 * access$ bridge).
 */
abstract class d1_2 {
    fun f(continuation: Continuation<*>): Any? {
        val tracker = (this as Any) as TriggerBasedInvalidationTracker
        return suspend { tracker.syncTriggers() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    companion object {
        private val notify by lazy {
            TriggerBasedInvalidationTracker::class.java
                .getMethod("access\$notifyInvalidation", TriggerBasedInvalidationTracker::class.java, Continuation::class.java)
        }

        @JvmStatic
        fun b(tracker: d1_2, continuation: Continuation<*>): Any? = notify.invoke(null, tracker, continuation)
    }
}
