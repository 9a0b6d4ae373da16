// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package app.support

import app.camera.image.f0_2
import app.camera.image.o1_2

/** A kinded CameraX lambda under its R8 name; kind 15 is ImageAnalysis.setAnalyzer's wrapper, handing each frame to [target]. */
class i_2(@JvmField val kind: Int, @JvmField val target: Any?) : f0_2 {
    override fun e(image: o1_2) {
        (target as f0_2).e(image)
    }
}
