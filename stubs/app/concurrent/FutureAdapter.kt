package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

/** CallbackToFutureAdapter.getFuture under an invented name (CameraX's shutdown future). */
object FutureAdapter {
    @JvmStatic
    fun submitShutdown(resolver: CallbackToFutureAdapter.Resolver<Any?>): async.ListenableWork =
        futures.resolveFuture(resolver)
}
