package d0

import android.content.Context

/** CameraX under its R8 name (a stand-in: CameraX is not served): starting it fails, as there is no camera. */
class u_2(@JvmField val context: Context, configProvider: Any?) {
    @JvmField val m: m0.b_2 = m0.b_2().apply { fail(IllegalStateException("Камера недоступна")) }
}
