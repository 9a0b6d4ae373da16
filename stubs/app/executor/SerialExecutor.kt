package app.executor

import java.util.concurrent.atomic.AtomicReference

/**
 * Stand-in: a sequential executor's state (TaskDispatcher kind 16 drains its [queue]; [state] 4 while a drain runs,
 * 1 when idle; [generation] counts drains). Nothing builds one.
 */
interface SerialExecutor {
    val queue: java.util.ArrayDeque<Runnable>
    var state: Int
    var generation: Long
}

/** Stand-in: a runnable posted with a delay; [pending] holds it until it is taken back (TaskDispatcher kind 15). */
interface DelayedRunnable : Runnable {
    val pending: AtomicReference<Any?>
}
