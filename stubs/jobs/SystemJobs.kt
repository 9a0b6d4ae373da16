package jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import androidx.work.impl.background.systemjob.safePendingJobs
import app.compat.ApiHelper

/** WorkManager's JobScheduler namespace: its scheduler (from SDK 34) for a context. */
object JobSchedulers {
    @JvmStatic
    fun forContext(context: Context): JobScheduler =
        ApiHelper.forWorkNamespace(context.getSystemService(JobScheduler::class.java))
}

/** WorkManager's system job scheduler: its pending jobs and cancelling one. */
object SystemJobs {
    const val TAG = "SystemJobScheduler"

    @JvmStatic
    fun getPendingJobs(context: Context, scheduler: JobScheduler?): List<JobInfo>? = scheduler?.safePendingJobs

    @JvmStatic
    fun cancelJob(scheduler: JobScheduler?, id: Int) {
        scheduler?.cancel(id)
    }
}
