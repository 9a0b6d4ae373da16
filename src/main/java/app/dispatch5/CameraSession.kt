package app.dispatch5

/*
 * Stand-in for the camera's GL surface processor (a renderer engine, not rebuilt here): it keeps
 * the input surfaces it makes and the output surfaces it is given, and tells its listeners of each
 * new frame; it draws nothing.
 */

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class CameraSession(val executor: Executor, val handler: Handler) : SurfaceTexture.OnFrameAvailableListener {
    /** Input surfaces handed out and not yet released. */
    var frameCount = 0
    val holder = Holder(Thread.currentThread())
    val surfaceListeners = ArrayList<SurfaceListener>()
    val surfaces = LinkedHashMap<SurfaceProvider, Surface>()

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        surfaceListeners.forEach { it.onFrame(surfaceTexture) }
    }

    /** The renderer's state: ready once made, bound to the thread that made it. */
    class Holder(val thread: Thread) {
        val flag = AtomicBoolean(true)
        val textureId = 0
        val outputs = ArrayList<Surface>()

        fun attach(surface: Surface) {
            outputs.add(surface)
        }

        fun detach(surface: Surface) {
            outputs.remove(surface)
        }
    }
}
