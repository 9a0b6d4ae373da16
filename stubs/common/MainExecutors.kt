package common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** CameraX's CameraXExecutors main-thread executor (CameraX is not served): posts to the main looper. */
object MainExecutors {
    private val MAIN: Executor by lazy {
        val handler = Handler(Looper.getMainLooper())
        Executor { command -> if (!handler.post(command)) throw java.util.concurrent.RejectedExecutionException("$handler is shutting down") }
    }

    @JvmStatic
    fun mainThread(): Executor = MAIN
}
