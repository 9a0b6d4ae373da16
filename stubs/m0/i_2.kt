package m0

import com.google.common.util.concurrent.Futures
import java.util.concurrent.ExecutionException

/** Kind 0: CameraX's Futures.CallbackListener: once [future] is done, hands its value (Guava's Futures.getDone) or failure to [callback]. */
class i_2(val kind: Int, val future: ah.c_2, val callback: FutureCallback) : Runnable {
    override fun run() {
        val value = try {
            Futures.getDone(future)
        } catch (e: ExecutionException) {
            callback.b(e.cause ?: e)
            return
        } catch (e: Throwable) {
            callback.b(e)
            return
        }
        callback.a(value)
    }
}
