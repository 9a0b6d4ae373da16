// Stand-in for CameraX's listener of a provided input surface's result (CameraX is not served here); written from its
// caller in app.dispatch5.DispatchTask (kind 1), which made the texture and surface and counted them on the processor:
// once the surface is done with, both are released and the count goes down.
package t0

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.util.Consumer

class d_2(private val processor: e_2, private val texture: SurfaceTexture, private val surface: Surface) : Consumer<Any?> {
    override fun accept(result: Any?) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        processor.e0--
    }
}
