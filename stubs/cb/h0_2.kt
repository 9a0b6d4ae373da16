package cb

import android.content.Context
import java.util.concurrent.Executor

/**
 * WorkManager's WorkerWrapper under its R8 name (a stand-in: the library keeps these fields private):
 * a the work spec, b the app context, d the task executor.
 */
class h0_2(@JvmField val a: jb.p_2, @JvmField val b: Context, @JvmField val d: TaskExecutor) {
    /** WorkManager's TaskExecutor as the wrapper holds it: e0 is the main-thread executor. */
    class TaskExecutor(@JvmField val e0: Executor)
}
