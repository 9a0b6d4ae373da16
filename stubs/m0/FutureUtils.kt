package m0

import com.google.common.util.concurrent.Futures
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** CameraX's Futures.getDone: hands on to Guava's Futures.getDone (the value of a future that is already done). */
object FutureUtils {
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getDone(future: Future<*>): Any? = Futures.getDone(future)
}
