package dispatch

import java.util.concurrent.Executor

/** A host that runs its own tasks on [executor]. */
interface TaskHost {
    fun executor(): Executor

    /** Runs the host's task of [kind]. */
    fun runTask(kind: Int)
}

/** The host's task of [kind], as a Runnable for its executor. */
class HostTask(private val host: TaskHost, private val kind: Int) : Runnable {
    override fun run() = host.runTask(kind)
}
