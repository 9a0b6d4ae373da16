// Stand-ins for CameraX camera2 internals (CameraX is treated as not served; there is no camera here).
package camera

import android.content.Context
import android.util.Size

/** DisplayInfoManager under its R8 name: e is the preview size, the display's size capped at 1920x1080. */
class g1_2(private val context: Context) {
    fun e(): Size {
        val metrics = context.resources.displayMetrics
        val width = Math.max(metrics.widthPixels, metrics.heightPixels)
        val height = Math.min(metrics.widthPixels, metrics.heightPixels)
        return if (width.toLong() * height > 1920L * 1080) Size(1920, 1080) else Size(width, height)
    }
}

/** MeteringRepeatingSession's SurfaceResetCallback under its R8 name. */
interface n_2

/** MeteringRepeatingSession's use-case config under its R8 name. */
class o1_2

/** SynchronizedCaptureSession under its R8 name: a its lock, k_2 the surfaces it holds, u its state callback. */
abstract class y1_2(@JvmField val u: StateCallback) {
    @JvmField val a = Any()

    @JvmField var k_2: List<*>? = null

    /** The session's state callback: p is onClosed. */
    interface StateCallback {
        fun p()
    }
}
