package lf

import java.util.concurrent.Executor

/** Play services' TaskExecutors: executor runs each task on the calling thread. */
object TaskExecutors {
    @JvmField
    val executor: Executor = Executor { it.run() }
}
