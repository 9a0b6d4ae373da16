// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package j0

/** CameraX's ImageAnalysisConfig under its R8 name: X the backpressure strategy option. */
class z0_2(@JvmField val options: o1_2) {
    companion object {
        @JvmField val X: Any = "camerax.core.imageAnalysis.backpressureStrategy"
    }
}
