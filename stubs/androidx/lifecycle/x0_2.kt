package androidx.lifecycle

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The observer lifecycle's repeatOnLifecycle registers: the start event launches block (one at a time,
 * under mutex), the cancel event cancels it, ON_DESTROY resumes the waiting continuation.
 */
class x0_2(
    private val startWorkEvent: Lifecycle.Event?,
    private val launchedJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val cancelWorkEvent: Lifecycle.Event?,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit,
) : b0_2 {
    override fun d(source: d0_2, event: v_2) {
        if (event.event == startWorkEvent) {
            launchedJob.element = scope.launch { mutex.withLock { coroutineScope(block) } }
            return
        }
        if (event.event == cancelWorkEvent) {
            launchedJob.element?.cancel()
            launchedJob.element = null
        }
        if (event.event == Lifecycle.Event.ON_DESTROY) {
            continuation.resume(Unit)
        }
    }
}
