// Stand-in: CameraX's SurfaceRequest and Preview.SurfaceProvider under R8 names (CameraX is not served; no camera
// here, so no request is ever made); written from their callers in talk/callbacks/CallAndPreviewHandler.kt.
package app.camera.image

import android.graphics.Rect
import android.util.Size
import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** Preview.SurfaceProvider: e is onSurfaceRequested. */
interface j1_2 : androidx.camera.core.Preview.SurfaceProvider {
    fun e(request: w1_2)
}

/**
 * SurfaceRequest: d the camera it is for, b its resolution, e whether it is the primary stream; b(executor, listener)
 * sets its transformation-info listener, a(surface, executor, resultListener) provides its surface.
 */
class w1_2(@JvmField val d: RequestCamera, @JvmField val b: Size, @JvmField val e: Boolean) {
    fun b(executor: Executor, listener: bb.o_2) {}

    fun a(surface: Surface, executor: Executor, resultListener: Consumer<Any?>) {}
}

/** The camera of a surface request: r its info (h the sensor rect), b its state that the preview observes. */
interface RequestCamera {
    fun r(): Info

    fun b(): State

    interface Info {
        fun h(): Rect
    }

    interface State {
        fun b(executor: Executor, observer: z0.c_2)
    }
}
