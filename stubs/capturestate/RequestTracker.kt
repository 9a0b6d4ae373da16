package capturestate

/** CameraX's CaptureNode request state (CameraX stand-in; no camera here). */
class RequestTracker {
    @JvmField var currentRequest: Any? = null
    @JvmField var requestHolder: Any? = null
}
