package ru.pelrotra.talk.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.reactivex.rxjava3.core.Single
import org.greenrobot.eventbus.EventBus
import users.ConversationUser

/**
 * Talk's job that fetches an account's server capabilities and stores them on the account
 * (app.sync2.SyncAdapter kind 6 observes the fetch and posts the result on [eventBus]).
 * Stand-in: Talk's user store and server API (NcApi) are not in the build, so nothing sets
 * [userManager] and doWork fails.
 */
class CapabilitiesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    val eventBus: EventBus = EventBus.getDefault()

    lateinit var userManager: UserManager

    /** Where accounts are stored: updateUser gives the number of rows it changed. */
    fun interface UserManager {
        fun updateUser(user: ConversationUser): Single<Int>
    }

    override fun doWork(): Result = Result.failure()
}
