// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package d0

/** ImageProxy under its R8 name. */
interface b1_2 : AutoCloseable {
    val width: Int
    val height: Int

    override fun close()
}
