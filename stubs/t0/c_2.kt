// Stand-in for CameraX's OpenGL renderer (CameraX is not served here); written from its caller in
// app.dispatch5.DispatchTask (kinds 1, 2): Y whether it is initialized, e0 its GL thread, n0 and o0 the texture names
// of the preview and the other input, l(surface) takes an output surface.
package t0

import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean

abstract class c_2 {
    @JvmField val Y = AtomicBoolean(false)
    @JvmField var e0: Thread? = null
    @JvmField var n0 = 0
    @JvmField var o0 = 0

    abstract fun l(surface: Surface)
}
