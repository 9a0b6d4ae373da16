package app.viewmodel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Makes the app's notification channels: calls (f7_mobile_calls_v3, high importance) and
 * messages (f7_mobile_messages). Notifications posted on a missing channel are dropped.
 */
object ViewModelResolver {
    fun initialize(context: Context) = reset(context)

    fun ensureChannels(context: Context) = reset(context)

    fun reset(context: Context) {
        val nm = context.getSystemService(NotificationManager::class.java) ?: return
        nm.createNotificationChannel(
            NotificationChannel("f7_mobile_calls_v3", "Звонки", NotificationManager.IMPORTANCE_HIGH)
        )
        nm.createNotificationChannel(
            NotificationChannel("f7_mobile_messages", "Сообщения", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
