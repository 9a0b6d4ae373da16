// Stand-in for a CameraX internal (androidx.camera, not served by the registry): no preview frames.
package app.camera.image

import androidx.camera.core.Preview

/** CameraX's Preview use case under its R8 name: E sets the surface provider the frames would go to. */
class k1_2 : d0.y1_2() {
    @JvmField var surfaceProvider: Preview.SurfaceProvider? = null

    fun E(provider: Preview.SurfaceProvider?) {
        surfaceProvider = provider
    }
}
