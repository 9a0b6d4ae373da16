package futurelaunch

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** WorkManager's executeAsync (internal there): runs block on executor and gives its result, or its failure, as a future. */
object FutureLauncher {
    @JvmStatic
    fun <V : Any> launch(executor: Executor, debugTag: String, block: () -> V): ListenableFuture<V> =
        CallbackToFutureAdapter.getFuture { completer ->
            executor.execute {
                try {
                    completer.set(block())
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
            debugTag
        }
}
