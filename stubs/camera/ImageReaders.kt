package camera

/** CameraX's ImageReaderProxy. */
typealias ImageReader = cameraimpl.ImageReaderSource

/** CameraX's ImageReaderProxy.OnImageAvailableListener, as the image capture pipeline implements it. */
interface ImageAvailableListener {
    fun onImageAvailable(reader: ImageReader)
}

/** CameraX's CameraRepository (the stand-in in app.camera.image). */
typealias CameraRepository = app.camera.image.CameraRegistry
