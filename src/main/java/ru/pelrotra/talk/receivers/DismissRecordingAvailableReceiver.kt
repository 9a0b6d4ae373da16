package ru.pelrotra.talk.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.generic.GenericOverall

/**
 * Dismisses a call recording's "recording available" notification: the notification's action sends a DELETE to its link, and when the server answers, app.support.MultiRoleDelegate kind 7 cancels the notification.
 * The request is built by [request]; nothing subscribes it with MultiRoleDelegate yet (the user's credentials
 * are the Talk graph's current user), and no source builds the notification action that sends this broadcast.
 */
class DismissRecordingAvailableReceiver : BroadcastReceiver() {
    lateinit var context: Context
    var notificationId: Int? = null
    var link: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        notificationId = intent.getIntExtra(KEY_SYSTEM_NOTIFICATION_ID, 0)
        link = intent.getStringExtra(KEY_DISMISS_RECORDING_URL)
    }

    /** The server call for [link] with the user's [credentials]. */
    fun request(ncApi: NcApi, credentials: String?): Observable<GenericOverall> = ncApi.sendCommonDeleteRequest(credentials, link!!)

    companion object {
        const val KEY_SYSTEM_NOTIFICATION_ID = "KEY_SYSTEM_NOTIFICATION_ID"
        const val KEY_DISMISS_RECORDING_URL = "KEY_DISMISS_RECORDING_URL"
    }
}
