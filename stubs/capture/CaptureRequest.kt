package capture

import androidx.concurrent.futures.CallbackToFutureAdapter

// CameraX image capture internals stand-ins (CameraX is not served; there is no camera here).

/** CameraX's ProcessingRequest as the image pipeline holds it: its id and its callback. */
class CaptureRequest(@JvmField val requestId: Int, @JvmField val callback: RequestCallback)

/** CameraX's RequestWithCallback: the request, its capture future and the listener that retries it. */
class RequestCallback(
    @JvmField val request: TakePictureRequest,
    @JvmField val future: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val listener: RetryListener,
) {
    @JvmField var isAborted = false
    @JvmField var isComplete = false

    fun markComplete() {
        isComplete = true
    }
}

/** CameraX's TakePictureRequest.RetryControl. */
fun interface RetryListener {
    fun retryRequest(request: TakePictureRequest)
}

/** Hands [error] to [request]'s error callback (kind 0, the only one run). */
class RequestTask(@JvmField val kind: Int, private val request: TakePictureRequest, private val error: Exception) : Runnable {
    override fun run() {
        request.errorCallback?.accept(error)
    }
}
