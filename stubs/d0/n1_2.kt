// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package d0

import android.media.ImageReader

/** SafeCloseImageReaderProxy under its R8 name, over an ImageReader. */
class n1_2(@JvmField val reader: ImageReader) : AutoCloseable {
    override fun close() = reader.close()
}
