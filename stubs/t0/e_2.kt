package t0

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import java.util.concurrent.Executor

/**
 * A library processor under its R8 name (CameraX's surface processor; CameraX is not served here): f0 marks it
 * released, c() releases it. Read by app.dispatch5.DispatchTask (kinds 1, 2): s its renderer, Y the executor and Z the
 * handler its work and frames run on, e0 the count of input surfaces, i0 and j0 the preview and other input textures,
 * h0 the surface of each output.
 */
abstract class e_2 : SurfaceTexture.OnFrameAvailableListener {
    @JvmField var f0 = false
    abstract fun c()

    abstract val s: c_2
    abstract val Y: Executor
    abstract val Z: Handler

    @JvmField var e0 = 0
    @JvmField var i0: SurfaceTexture? = null
    @JvmField var j0: SurfaceTexture? = null
    @JvmField val h0 = LinkedHashMap<Any?, Surface>()
}
