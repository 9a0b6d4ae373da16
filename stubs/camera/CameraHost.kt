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

/** A leaf of a surfaces.Group tree that holds its value. */
class CameraInfoHolder(val value: Any?) : surfaces.Node

/** A leaf of a surfaces.Group tree kept as the node itself. */
class TaskListRecomposeLambda(val element: surfaces.Node)
