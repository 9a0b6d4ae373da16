package common

import java.util.concurrent.Executor

/** CameraX's CameraXExecutors main-thread executor (CameraX is not served): util.ExecutorProvider's. */
object MainExecutors {
    @JvmStatic
    fun mainThread(): Executor = util.ExecutorProvider.mainExecutor()
}
