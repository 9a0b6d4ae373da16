package ru.pelrotra.talk.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Stand-in for the push token refresh (a push service, not rebuilt here): there is no token to get, so the work fails. */
class GetFirebasePushTokenWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.failure()
}
