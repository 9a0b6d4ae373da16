package m0

import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future

/** CameraX's Futures.getDone, handed on to Guava's. */
object FutureUtils {
    @JvmStatic
    fun getDone(future: Future<*>): Any? = Futures.getDone(future)
}
