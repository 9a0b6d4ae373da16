// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package c0

/** CameraX's ImageAnalysis.Builder under its R8 name (kind 1: default options); b its options. */
class g_2(@JvmField val kind: Int) {
    @JvmField val b = j0.OptionsBundle()
}
