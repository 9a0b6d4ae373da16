package lifecycleawait

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

/** Coil's Lifecycle.awaitStarted (internal to Coil) in its compiled form: the frame is resumed once the lifecycle is started. */
object LifecycleAwait {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitLifecycle(lifecycle: Lifecycle?, continuation: Continuation<*>): Any? {
        if (lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return Unit
        // If the waiting coroutine is cancelled, this observer stays registered on the lifecycle
        // in this stub, unlike Coil, which removes its observer in a finally block.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    lifecycle.removeObserver(this)
                    (continuation as Continuation<Any?>).resume(Unit)
                }
            }
        })
        return COROUTINE_SUSPENDED
    }
}
