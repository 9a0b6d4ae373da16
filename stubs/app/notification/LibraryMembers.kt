// The androidx.core notification members that app.notification.ReplyNotifier calls under their compiled short names.
package app.notification

import android.app.Notification
import androidx.core.app.NotificationCompat

/** MessagingStyle's message list (getMessages, the live list). */
val NotificationCompat.MessagingStyle.e: MutableList<NotificationCompat.MessagingStyle.Message> get() = messages

/** NotificationCompat.Builder.setStyle. */
fun NotificationCompat.Builder.i(style: NotificationCompat.Style?): NotificationCompat.Builder = setStyle(style)

/** NotificationCompat.Builder.build. */
fun NotificationCompat.Builder.b(): Notification = build()
