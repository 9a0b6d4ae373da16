// Stand-in for the CameraX device SDK (androidx.camera, not served by the registry): no native YUV conversion.
package androidx.camera.core

import java.nio.ByteBuffer

/** CameraX's ImageProcessingUtil: d converts a YUV image to RGB (no converter here: gives null, the caller's failure). */
object ImageProcessingUtil {
    @JvmStatic
    fun d(yuv: d0.b1_2, rgb: d0.n1_2, buffer: ByteBuffer, rotation: Int, onePixelShift: Boolean): d0.b1_2? = null
}
