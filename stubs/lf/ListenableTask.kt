package lf

import java.util.concurrent.ConcurrentLinkedQueue

/** Play services' TaskImpl (stand-in type): listeners queued until the task completes. */
abstract class ListenableTask : Task<Any?>() {
    @JvmField
    val listenerQueue = ConcurrentLinkedQueue<RpcChannel>()

    /** Delivers the queued listeners if the task is complete. */
    abstract fun flushIfComplete()
}
