package cameratasks

import app.camera.image.CameraRegistry
import cameraimpl.CameraUnit

/** CameraRepository.deinit's release listener: [camera] is released; the last one completes the deinit future. */
class ReleaseTask(@JvmField val kind: Int, private val registry: CameraRegistry, private val camera: CameraUnit) : Runnable {
    override fun run() {
        synchronized(registry.lock) {
            registry.releasing.remove(camera)
            if (registry.releasing.isEmpty()) {
                registry.deinitCompleter?.set(null)
                registry.deinitCompleter = null
                registry.deinitFuture = null
            }
        }
    }
}
