package ru.pelrotra.talk.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Stand-in for the push registration at the server (a push service, not rebuilt here): there is nothing to register, so the work fails. */
class PushRegistrationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.failure()
}
