package app.api

import app.auth.AuthSession
import app.main.CoroutineTask

/** The server's notification list (FileLoadAction.loadNotifications), loaded as the notification sheet loads it (CoroutineTask kind 2). */
class NotificationsApi {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadNotifications(session: AuthSession): List<NotificationItem> =
        CoroutineTask(Unit, session, 2).run() as List<NotificationItem>
}
