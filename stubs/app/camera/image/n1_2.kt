// Stand-in: CameraX's SafeCloseImageReaderProxy; written from its caller in app/dispatch5/DispatchTask.kt (kind 16,
// the reprocessing reader closed with its image writer).
package app.camera.image

/** d() is safeClose: the reader stops taking images and closes. */
class n1_2(private val reader: cameraimpl.ImageReaderSource) {
    fun d() {
        reader.clearOnImageAvailableListener()
        reader.close()
    }
}
