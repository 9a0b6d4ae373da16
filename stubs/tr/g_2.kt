// Stand-in for CameraX's holder of an image writer (CameraX is not served here); written from its caller in
// app.dispatch5.DispatchTask (kind 16): Y whether it is open, X the writer when there is one.
package tr

import android.media.ImageWriter
import java.util.concurrent.atomic.AtomicBoolean

class g_2 {
    @JvmField val Y = AtomicBoolean(false)
    @JvmField var X: ImageWriter? = null
}
