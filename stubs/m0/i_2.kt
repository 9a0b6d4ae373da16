package m0

import java.util.concurrent.ExecutionException

/** Kind 0: CameraX's Futures.CallbackListener: once [future] is done, hands its value or failure to [callback]. */
class i_2(val kind: Int, val future: ah.c_2, val callback: FutureCallback) : Runnable {
    override fun run() {
        val value = try {
            future.get()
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
