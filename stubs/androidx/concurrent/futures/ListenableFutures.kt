package androidx.concurrent.futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** concurrent-futures-ktx's await: suspends until the future completes; cancelling the wait cancels the future. */
suspend fun <T : Any> ListenableFuture<T>.await(): T {
    if (isDone) {
        try {
            // Here get() can be interrupted; the library reads an already done future
            // uninterruptibly.
            return get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    return suspendCancellableCoroutine { continuation ->
        addListener({
            if (isCancelled) {
                continuation.cancel(CancellationException())
            } else {
                try {
                    continuation.resume(get())
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause ?: e)
                }
            }
        }, DirectExecutor.INSTANCE)
        continuation.invokeOnCancellation { cancel(false) }
    }
}
