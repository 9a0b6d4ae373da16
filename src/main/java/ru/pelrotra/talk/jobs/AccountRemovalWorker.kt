package ru.pelrotra.talk.jobs

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import users.ConversationUser

/**
 * Talk's job that removes the accounts scheduled for deletion: each one's push registration is
 * dropped at the proxy (app.sync2.SyncAdapter kind 5 observes that call), then its notification
 * channels and data go. Stand-in: Talk's user store and server API (NcApi) are not in the build,
 * so there is no account to remove; doWork fails and removeUserData only logs.
 */
class AccountRemovalWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    val context: Context get() = applicationContext

    fun removeUserData(user: ConversationUser) {
        Log.w(TAG, "no user store to remove ${user.username} from")
    }

    override fun doWork(): Result = Result.failure()

    companion object {
        private const val TAG = "AccountRemovalWorker"
    }
}
