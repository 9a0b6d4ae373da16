package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.n_2
import com.google.common.util.concurrent.ListenableFuture

/** CameraX's SequentialExecutor under a second name. */
typealias SerialExecutor = executors.SerialExecutor

/** A ScheduledExecutorService (CameraX's camera scheduler). */
typealias ExecutorHolder = java.util.concurrent.ScheduledExecutorService

/** CallbackToFutureAdapter.getFuture, as its SafeFuture (n_2). */
fun resolveFuture(resolver: CallbackToFutureAdapter.Resolver<Any?>): n_2<Any?> {
    val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(resolver)
    return object : n_2<Any?>(), ListenableFuture<Any?> by future {}
}
