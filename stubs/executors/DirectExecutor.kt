package executors

import java.util.concurrent.Executor

/** CameraX's DirectExecutor: runs each task on the calling thread. */
object DirectExecutor {
    private val instance = Executor(Runnable::run)

    @JvmStatic
    fun get(): Executor = instance
}
