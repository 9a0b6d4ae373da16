package ru.pelrotra.talk.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.greenrobot.eventbus.EventBus
import userdata.UserUpdateCall

/**
 * Talk's job that fetches the signaling settings of the account KEY_INTERNAL_USER_ID and stores
 * the external signaling server on it (app.sync2.SyncAdapter kind 7 observes the fetch).
 * Stand-in: Talk's user store and server API (NcApi) are not in the build, so nothing sets
 * [userRepository] and doWork fails.
 */
class SignalingSettingsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    val eventBus: EventBus = EventBus.getDefault()

    lateinit var userRepository: UserUpdateCall.UserStore

    override fun doWork(): Result = Result.failure()
}
