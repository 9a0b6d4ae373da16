package m0

import app.filesystem.AuthHeaders
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** CameraX's Futures.getDone: the value of a future that is already done, waiting through interrupts (Guava is not on the main class path). */
object FutureUtils {
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getDone(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        return AuthHeaders.awaitFuture(future)
    }
}
