package ru.pelrotra.talk.jobs

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

/**
 * Talk's job that removes the account from a conversation; the call's observer
 * (chat.callbacks.CallbackHolder) completes [resultFuture] with success or with the error type.
 * Stand-in: Talk's server API (NcApi) has no leave call, so nothing starts the call and the
 * work ends only through [resultFuture].
 */
class LeaveConversationWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    @JvmField
    val resultFuture: SettableFuture<Result> = SettableFuture.create()

    @Suppress("UNCHECKED_CAST")
    override fun startWork(): ListenableFuture<Result> = resultFuture as ListenableFuture<Result>
}
