package app.camera

import java.nio.ByteBuffer

/** CameraX's ImageProxy.PlaneProxy under an invented name (CameraX is not served). */
interface ImagePlane {
    fun getBuffer2(): ByteBuffer

    fun getRowStride2(): Int

    fun getPixelStride2(): Int
}
