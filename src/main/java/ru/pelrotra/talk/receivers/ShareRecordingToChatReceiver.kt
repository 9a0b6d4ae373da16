package ru.pelrotra.talk.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.generic.GenericOverall

/**
 * Shares a call recording to its chat: the notification's action sends a POST to its link, and when the server answers, app.support.MultiRoleDelegate kind 8 cancels the notification and tells the user.
 * The request is built by [request]; nothing subscribes it with MultiRoleDelegate yet (the user's credentials
 * are the Talk graph's current user), and no source builds the notification action that sends this broadcast.
 */
class ShareRecordingToChatReceiver : BroadcastReceiver() {
    lateinit var context: Context
    var notificationId: Int? = null
    var link: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        notificationId = intent.getIntExtra(KEY_SYSTEM_NOTIFICATION_ID, 0)
        link = intent.getStringExtra(KEY_SHARE_RECORDING_TO_CHAT_URL)
    }

    /** The server call for [link] with the user's [credentials]. */
    fun request(ncApi: NcApi, credentials: String?): Observable<GenericOverall> = ncApi.sendCommonPostRequest(credentials, link!!)

    companion object {
        const val KEY_SYSTEM_NOTIFICATION_ID = "KEY_SYSTEM_NOTIFICATION_ID"
        const val KEY_SHARE_RECORDING_TO_CHAT_URL = "KEY_SHARE_RECORDING_TO_CHAT_URL"
    }
}
