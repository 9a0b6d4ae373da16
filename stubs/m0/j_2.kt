package m0

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * CameraX's Futures under their R8 name: g transforms a future's value on [executor] into a chain (a function
 * that gives a future is followed), d a copy of a future that does not pass cancellation back.
 */
object j_2 {
    @JvmStatic
    fun g(input: ah.c_2, function: (Any?) -> Any?, executor: Executor): d_2 {
        val output = d_2()
        input.addListener({
            try {
                val result = function(input.get())
                @Suppress("UNCHECKED_CAST")
                if (result is com.google.common.util.concurrent.ListenableFuture<*>) output.follow(result as ah.c_2)
                else output.complete(result)
            } catch (e: ExecutionException) {
                output.fail(e.cause ?: e)
            } catch (e: Throwable) {
                output.fail(e)
            }
        }, executor)
        return output
    }

    @JvmStatic
    fun d(future: ah.c_2): b_2 {
        val output = b_2()
        future.addListener({
            try {
                output.complete(future.get())
            } catch (e: ExecutionException) {
                output.fail(e.cause ?: e)
            } catch (e: Throwable) {
                output.fail(e)
            }
        }, Runnable::run)
        return output
    }
}
