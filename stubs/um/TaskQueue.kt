package um

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CoroutineDispatcher

/**
 * kotlinx.coroutines' LimitedDispatcher (internal; stand-in type): tasks run on [queue] by a few
 * workers at a time; poll gives the next task (or frees the worker), runningCount counts the workers.
 */
abstract class TaskQueue(@JvmField val queue: CoroutineDispatcher) : CoroutineDispatcher() {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var running = 0

    abstract fun poll(): Runnable?

    companion object {
        @JvmField
        val runningCount: AtomicIntegerFieldUpdater<TaskQueue> = AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "running")
    }
}
