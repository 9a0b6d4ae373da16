/*
 * Builds each request from the worker class alone, plus b's interval and flex for kind 1, so the
 * id, input, constraints, initial delay and backoff held in b never reach it, unlike WorkManager's
 * Builder, whose build() uses its own WorkSpec.
 */
package bb

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OverwritingInputMerger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import java.util.UUID
import java.util.concurrent.TimeUnit

/** WorkManager's OneTimeWorkRequest. */
typealias z_2 = OneTimeWorkRequest

/** WorkManager's PeriodicWorkRequest. */
typealias f0_2 = PeriodicWorkRequest

/** WorkManager's ExistingPeriodicWorkPolicy. */
typealias k = androidx.work.ExistingPeriodicWorkPolicy

/** WorkManager's ExistingWorkPolicy. */
typealias l = androidx.work.ExistingWorkPolicy

/** WorkManager's WorkRequest.Builder under its R8 name: b the WorkSpec being built, a() builds the request. */
abstract class l0_2(@JvmField val workerClass: Class<out ListenableWorker>) {
    @JvmField
    val b = app.compat2.p_2(
        id = UUID.randomUUID().toString(), state = app.core2.h0_2.ENQUEUED, workerClassName = workerClass.name,
        inputMergerClassName = OverwritingInputMerger::class.java.name, input = Data.EMPTY, output = Data.EMPTY,
        initialDelay = 0, intervalDuration = 0, flexDuration = 0, constraints = Constraints.NONE, runAttemptCount = 0,
        backoffPolicy = a_2.EXPONENTIAL, backoffDelayDuration = WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS,
        lastEnqueueTime = -1, minimumRetentionDuration = 0, scheduleRequestedAt = -1, expedited = false,
        outOfQuotaPolicy = app.core2.e0_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST, periodCount = 0, generation = 0,
        nextScheduleTimeOverride = Long.MAX_VALUE, nextScheduleTimeOverrideGeneration = 0, stopReason = -256,
        traceTag = null, backoffOnSystemInterruptions = null,
    )

    abstract fun a(): WorkRequest
}

/** The builders of one-time (kind 0) and periodic (kind 1) work requests. */
class y_2(private val kind: Int, workerClass: Class<out ListenableWorker>) : l0_2(workerClass) {
    override fun a(): WorkRequest = if (kind == 0) {
        OneTimeWorkRequest.Builder(workerClass).build()
    } else {
        PeriodicWorkRequest.Builder(workerClass, b.intervalDuration, TimeUnit.MILLISECONDS, b.flexDuration, TimeUnit.MILLISECONDS).build()
    }
}

/** WorkManager's WorkRequest under its R8 name. */
typealias m0_2 = androidx.work.WorkRequest
