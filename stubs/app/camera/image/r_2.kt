// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package app.camera.image

/** CameraX's CameraSelector under its R8 name: c the back camera (lens facing 1). */
class r_2(@JvmField val lensFacing: Int) {
    companion object {
        @JvmField val c = r_2(1)
    }
}
