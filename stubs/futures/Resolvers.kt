package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.n_2
import async.CancellableFuture
import com.google.common.util.concurrent.ListenableFuture

/** CameraX's SequentialExecutor under a second name. */
typealias SerialExecutor = executors.SerialExecutor

/** A ScheduledExecutorService (CameraX's camera scheduler). */
typealias ExecutorHolder = java.util.concurrent.ScheduledExecutorService

/** CallbackToFutureAdapter.getFuture, as its SafeFuture (n_2); the adapter's other invented names hand on to this. */
fun resolveFuture(resolver: CallbackToFutureAdapter.Resolver<Any?>): SafeFuture = SafeFuture(CallbackToFutureAdapter.getFuture(resolver))

/** The adapter's future, seen both as its SafeFuture (n_2) and as a CancellableFuture. */
class SafeFuture(private val future: ListenableFuture<Any?>) : n_2<Any?>, CancellableFuture, ListenableFuture<Any?> by future {
    override fun toString() = future.toString()
}
