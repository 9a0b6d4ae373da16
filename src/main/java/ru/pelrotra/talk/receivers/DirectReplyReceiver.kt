package ru.pelrotra.talk.receivers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import users.ConversationUser

/** What ReplyNotifier reads of a direct reply: the account, the context and the notification being answered. */
class DirectReplyReceiver(
    @JvmField val context: Context,
    @JvmField val currentUser: ConversationUser,
    @JvmField val notificationID: Int?,
) {
    /** The posted notification with this id, or null once it is gone. */
    fun findActiveNotification(notificationId: Int): Notification? =
        context.getSystemService(NotificationManager::class.java)!!.activeNotifications
            .firstOrNull { it.id == notificationId }?.notification
}
