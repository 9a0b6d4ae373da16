package app.account

import org.json.JSONArray

object NotificationParser {
    fun parseNotifications(notificationsArray: JSONArray): ArrayList<Notification2> {
        val notifications = ArrayList<Notification2>()
        val size = notificationsArray.length()
        for (i in 0 until size) {
            // Entries that are not JSON objects are skipped.
            val elem = notificationsArray.optJSONObject(i) ?: continue

            // Missing, zero or negative ids drop the entry.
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
        // Keeps the input order.
        return notifications
    }
}
