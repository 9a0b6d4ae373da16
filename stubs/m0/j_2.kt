package m0

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * CameraX's Futures under their R8 name, handing on to Guava's: g transforms a future's value on [executor] into a chain
 * (a function that gives a future is followed: transformAsync), d a copy of a future that does not pass cancellation back
 * (nonCancellationPropagating).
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
}
