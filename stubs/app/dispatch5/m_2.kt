// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package app.dispatch5

import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** CameraX's SurfaceOutput under its R8 name, the session's SurfaceProvider: c is obtainSurface. */
interface m_2 : SurfaceProvider {
    fun c(executor: Executor, onClose: Consumer<Any?>): Surface = obtainSurface(executor, onClose)
}
