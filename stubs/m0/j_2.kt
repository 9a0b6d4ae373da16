package m0

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * CameraX's Futures under their R8 name, handing on to Guava's: g transforms a future's value on [executor] into a chain
 * (a function that gives a future is followed: transformAsync), d a copy of a future that does not pass cancellation back
 * (nonCancellationPropagating), e the propagation of a future's outcome to a completer (cancelling the completer's
 * future cancels the input).
 */
object j_2 {
    @JvmStatic
    fun g(input: ah.c_2, function: (Any?) -> Any?, executor: Executor): d_2 {
        @Suppress("UNCHECKED_CAST")
        val chained = Futures.transformAsync(input as ListenableFuture<Any?>, { value ->
            val result = function(value)
            if (result is ListenableFuture<*>) result as ListenableFuture<Any?> else Futures.immediateFuture(result)
        }, executor)
        return d_2.a(chained)
    }

    @JvmStatic
    fun d(future: ah.c_2): b_2 = b_2().also { it.follow(Futures.nonCancellationPropagating(future)) }

    @JvmStatic
    fun e(input: ListenableFuture<*>, completer: androidx.concurrent.futures.k<Any?>) {
        val real = completer.real
        real.addCancellationListener({ input.cancel(true) }, MoreExecutors.directExecutor())
        @Suppress("UNCHECKED_CAST")
        Futures.addCallback(input as ListenableFuture<Any?>, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                real.set(result)
            }

            override fun onFailure(error: Throwable) {
                if (error is CancellationException) real.setCancelled() else real.setException(error)
            }
        }, MoreExecutors.directExecutor())
    }
}
