// Stand-in for a CameraX internal (androidx.camera, not served by the registry): no frames are analyzed.
package app.camera.image

import java.util.concurrent.Executor

/**
 * CameraX's ImageAnalysis use case under its R8 name: q its analyzer lock, r the analyzer's state,
 * s and t the executor and analyzer set, o() tells the camera the use case became active.
 */
class j0_2(@JvmField val config: j0.z0_2) : d0.y1_2() {
    @JvmField val q = Any()
    @JvmField var r: m0_2? = m0_2()
    @JvmField var s: Executor? = null
    @JvmField var t: f0_2? = null
    @JvmField var active = false

    fun o() {
        active = true
    }
}
