// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package d0

/** ImageProxy under its R8 name. */
interface b1_2 : AutoCloseable {
    val width: Int
    val height: Int

    override fun close()

    /** The image format (an android.graphics.ImageFormat value). */
    val format: Int

    /** The image's planes. */
    fun e(): Array<Plane>

    /** The image's info. */
    fun E(): ImageInfo

    /** PlaneProxy under its R8 name: b its pixel buffer. */
    interface Plane {
        fun b(): java.nio.ByteBuffer
    }

    /** ImageInfo under its R8 name. */
    interface ImageInfo
}
