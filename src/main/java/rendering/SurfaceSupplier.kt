package rendering

import androidx.core.util.Consumer
import app.dispatch5.CameraSession
import app.dispatch5.SurfaceProvider

/** Kind 1: an output of the session was closed; its surface leaves the session and its renderer. */
class SurfaceSupplier(val kind: Int, val first: Any?, val second: Any?) : Consumer<Any?> {
    override fun accept(event: Any?) {
        val session = first as CameraSession
        session.surfaces.remove(second as SurfaceProvider)?.let { session.holder.detach(it) }
    }
}
