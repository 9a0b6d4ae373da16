package camera

import cameraimpl.ImageSource

/** CameraX's CameraX instance under a second name. */
typealias CameraHost = app.camera.image.CameraSession

/** CameraX's SurfaceRequest under a second name. */
typealias CameraRequest = app.camera.image.SurfaceRequest

/** CameraX's Preview.SurfaceProvider: serves a surface request. */
fun interface RequestHandler {
    fun handle(request: CameraRequest)
}

/** CameraX's image queue (SafeCloseImageReaderProxy's outstanding images): counted under [lock], then delivered. */
interface ImageQueue {
    val lock: Any
    var pendingCount: Int

    fun deliver(source: ImageSource)
}
