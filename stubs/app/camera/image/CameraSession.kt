package app.camera.image

import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import async.ListenableWork
import cameraimpl.CameraUnit
import java.util.concurrent.Executor

// Stand-in for CameraX's CameraX instance and CameraRepository (androidx.camera is not served; there is no camera here).

/** CameraX's CameraX: its init [state] (an unboxed InternalInitState, 1 = uninitialized ... 5 = shut down) and what shutdown releases. */
class CameraSession {
    @JvmField val lock = Any()
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var state: Int = 1
    @JvmField var camera: Any? = null
    @JvmField var shutdownFuture: ListenableWork? = null
    @JvmField val controller = Controller()
    @JvmField val registry = CameraRegistry()
    @JvmField val executor: Executor = Executor(Runnable::run)

    /** CameraX's camera factory; nothing runs to stop here. */
    class Controller {
        fun stop() {}
    }

    companion object {
        /** Drops CameraX's app lifecycle hooks; the stand-in registers none. */
        @JvmStatic
        fun release(camera: Any?) {}
    }
}

/** CameraX's CameraRepository: the cameras, those being released, and the deinit future and its completer. */
class CameraRegistry {
    @JvmField val lock = Any()
    @JvmField val cameras: MutableMap<String, CameraUnit> = LinkedHashMap()
    @JvmField val releasing: MutableSet<CameraUnit> = HashSet()
    @JvmField var deinitFuture: ListenableWork? = null
    @JvmField var deinitCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
