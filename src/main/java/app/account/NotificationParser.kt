/*
 * Works with the server's notifications API. performAction sends a DELETE for one notification
 * through ClientProvider's cached client for the session's credentials. reloadActions fetches the
 * list again on the IO dispatcher and writes the result, an error text or a sign-out into the
 * given state holders. parseNotifications turns a JSON array into Notification2 objects and drops
 * malformed entries.
 */
package app.account

import app.auth.AuthSession
import app.main.CoroutineTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray

object NotificationParser {
    /** Dismisses the notification on the server; a refusal throws with the HTTP code. */
    fun performAction(session: AuthSession, notification: Notification2) {
        val request = Request.Builder()
            .url(session.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/notifications/api/v2/notifications/${notification.id}")
            .header("OCS-APIRequest", "true")
            .header("Accept", "application/json")
            .delete()
            .build()
        // getOrCreateClient is called with its defaults here: 30-second connect and read timeouts,
        // with session expiry enabled. use closes the response even when the check throws.
        ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)
            .newCall(request).execute().use { response ->
                check(response.isSuccessful) { "Уведомления HTTP ${response.code}" }
            }
    }

    /**
     * Loads the sheet's list again (CoroutineTask kind 2) after a dismiss failed; an expired session
     * closes the sheet and signs out instead.
     */
    suspend fun reloadActions(
        session: AuthSession,
        items: t2.u0_2<Any?>,
        loading: t2.u0_2<Boolean>,
        onDismiss: dm.a_2,
        onUnauthorized: dm.a_2,
        error: t2.u0_2<Any?>,
    ) {
        try {
            items.value = withContext(Dispatchers.IO) { CoroutineTask(Unit, session, 2).run() }
        } catch (expired: SessionExpiredException) {
            onDismiss.a()
            onUnauthorized.a()
        } catch (failure: Exception) {
            // An exception without a message gets a fixed fallback text.
            error.value = failure.message ?: "Не удалось загрузить уведомления"
        } finally {
            // The loading flag is cleared on every path, including success, sign-out and failure.
            loading.value = false
        }
    }

    fun parseNotifications(notificationsArray: JSONArray): ArrayList<Notification2> {
        val notifications = ArrayList<Notification2>()
        val size = notificationsArray.length()
        for (i in 0 until size) {
            // Entries that are not JSON objects are skipped.
            val elem = notificationsArray.optJSONObject(i) ?: continue

            // A missing, non-numeric or non-positive notification_id falls back to 0 and the entry
            // is skipped.
            val id = elem.optLong("notification_id", 0L).takeIf { v -> v > 0 } ?: continue

            notifications.add(
                Notification2(
                    id = id,
                    subject = elem.optString("subject", "")
                        .takeIf { subject -> subject.isNotBlank() } ?: elem.optString("app", ""),
                    message = elem.optString("message", ""),
                    datetime = elem.optString("datetime", ""),
                    link = elem.optString("link", ""),
                    app = elem.optString("app", ""),
                    icon = elem.optString("icon", "")
                )
            )
        }
        return notifications
    }
}
