// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package app.camera.image

/** CameraX's Preview.Builder under its R8 name (kind 1: default options); e() builds the use case. */
class v_2(@JvmField val kind: Int) {
    fun e(): k1_2 = k1_2()
}
