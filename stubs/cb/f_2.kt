package cb

import androidx.work.impl.Scheduler

/** WorkManager's Scheduler under its R8 name: c cancels the work spec's scheduled work. */
interface f_2 : Scheduler {
    fun c(workSpecId: String) = cancel(workSpecId)
}
