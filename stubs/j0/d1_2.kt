// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package j0

/** CameraX's ImageOutputConfig checks under their R8 name: s validates a config (no size options here: nothing to check). */
object d1_2 {
    @JvmStatic
    fun s(config: z0_2) {
    }
}
