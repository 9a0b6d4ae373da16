package ru.pelrotra.talk.services

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.viewmodel.ViewModelResolver

/**
 * Keeps a running call alive while its screen is in the background: a foreground service with an
 * ongoing "call in progress" notification whose tap returns to the call. Stopping the service
 * removes the notification.
 */
class CallForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ViewModelResolver.initialize(this)
        val name = intent?.getStringExtra(EXTRA_CONVERSATION_NAME).orEmpty()
        val callIntent = if (android.os.Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(EXTRA_CALL_INTENT, Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra(EXTRA_CALL_INTENT)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_call_outgoing)
            .setContentTitle(name.ifBlank { "Звонок" })
            .setContentText("Идёт звонок")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .apply {
                if (callIntent != null) {
                    setContentIntent(
                        PendingIntent.getActivity(
                            this@CallForegroundService, 0, callIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "f7_mobile_calls_v3"
        private const val NOTIFICATION_ID = 47001
        private const val EXTRA_CONVERSATION_NAME = "conversation_name"
        private const val EXTRA_CALL_INTENT = "call_intent"

        /** Starts the service for the call in [conversationName]; [callIntent] reopens the call screen. */
        fun start(context: Context, conversationName: String, callIntent: Intent?) {
            val intent = Intent(context, CallForegroundService::class.java)
                .putExtra(EXTRA_CONVERSATION_NAME, conversationName)
                .putExtra(EXTRA_CALL_INTENT, callIntent)
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, CallForegroundService::class.java))
        }
    }
}
