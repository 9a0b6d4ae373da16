package app.dispatch5

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.util.Consumer
import app.camera.image.SurfaceRequest

/** Gets the result of an input surface the session provided: the texture and surface are released. */
class SurfaceCallback(
    private val session: CameraSession,
    private val request: SurfaceRequest,
    private val texture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        session.frameCount--
    }
}
