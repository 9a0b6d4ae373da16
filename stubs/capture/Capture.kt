package capture

// CameraX image capture internals stand-ins (CameraX is not served; there is no camera here).

/** CameraX's ProcessingRequest: its id, tag key and stage ids. */
class CaptureRequestTask(@JvmField val id: Int, @JvmField val tagKey: String, @JvmField val stageIds: List<Int>)

/** CameraX's TakePictureRequest state. */
class TakePictureTask {
    @JvmField var aborted = false
}

/** CameraX's TakePictureManager: its callbacks holder and request queue. */
class CaptureRequestProcessor(@JvmField val callbacks: Callbacks, @JvmField val requestQueue: RequestQueue) {
    /** Holds the capture callbacks in f0. */
    class Callbacks(@JvmField var f0: Any?)

    /** Starts the next queued request. */
    fun interface RequestQueue {
        fun processNext()
    }
}

/** CameraX's TakePictureCallback: where errors go. */
class CaptureCallbacks(@JvmField val errorConsumer: androidx.core.util.Consumer<CaptureFailure>)

/** A failed capture stage. */
class CaptureFailure(val stageId: Int, val error: camera.ImageCaptureError)
