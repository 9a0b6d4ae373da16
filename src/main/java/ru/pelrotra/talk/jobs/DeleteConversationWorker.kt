package ru.pelrotra.talk.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import events.EventBus

/**
 * Talk's job that deletes a conversation on the server and then posts the account's StatusEvent
 * sticky on [eventBus] (app.shared.SwitchingHolder kind 10 observes the delete call).
 * Stand-in: Talk's user store and server API (NcApi) are not in the build, so there is no
 * account to delete the conversation for and doWork fails.
 */
class DeleteConversationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    val eventBus: EventBus = EventBus()

    override fun doWork(): Result = Result.failure()
}
