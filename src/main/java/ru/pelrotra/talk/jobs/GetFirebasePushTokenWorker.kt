package ru.pelrotra.talk.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.AppPreferences

/** Stand-in for the push token refresh (a push service, not rebuilt here): there is no token to get, so the work fails. */
class GetFirebasePushTokenWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {
    lateinit var appPreferences: AppPreferences

    override fun doWork(): Result = Result.failure()

    companion object {
        @JvmField val TAG: String = GetFirebasePushTokenWorker::class.java.simpleName
    }
}
