package app.camera

import java.nio.ByteBuffer

/** CameraX's ImageProxy.PlaneProxy under an invented name (CameraX is not served); app.camera.image.Callback is its other name. */
interface ImagePlane : app.camera.image.Callback {
    fun getBuffer2(): ByteBuffer

    fun getRowStride2(): Int

    fun getPixelStride2(): Int
}
