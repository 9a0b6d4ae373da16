package m0

import androidx.concurrent.futures.CallbackToFutureAdapter

/** CameraX's future propagated from another ([task]) through [completer]; cancelling it cancels the completer's future. */
class ResolvableFuture(@JvmField var completer: CallbackToFutureAdapter.Completer<Any?>?) {
    @JvmField
    var task: Any? = null

    fun cancel(mayInterruptIfRunning: Boolean): Boolean = completer?.setCancelled() ?: false
}
