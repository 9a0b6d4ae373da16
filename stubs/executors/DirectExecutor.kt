package executors

import java.util.concurrent.Executor

/** CameraX's DirectExecutor: runs each task on the calling thread (util.ExecutorProvider's direct executor). */
object DirectExecutor {
    @JvmStatic
    fun get(): Executor = util.ExecutorProvider.direct()
}
