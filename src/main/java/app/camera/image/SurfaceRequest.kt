package app.camera.image

import android.util.Size
import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/**
 * A camera output's request for a surface of the given resolution: the producer registers the
 * listener of the camera's transformation info, then provides the surface with the callback that
 * gets the result once the camera is done with it.
 */
class SurfaceRequest(val resolution: Size) {
    /** The dynamic range the surface is requested in (SDR unless set). */
    @JvmField var dynamicRange: GlOptions = GlOptions(false)
    var listenerExecutor: Executor? = null
    var transformationListener: CameraResultListener? = null
    var surface: Surface? = null
    var resultCallback: Consumer<Any?>? = null

    fun registerCancel(executor: Executor, listener: CameraResultListener) {
        listenerExecutor = executor
        transformationListener = listener
    }

    fun provideSurface(surface: Surface, executor: Executor, callback: Consumer<Any?>) {
        this.surface = surface
        resultCallback = Consumer { result -> executor.execute { callback.accept(result) } }
    }
}
