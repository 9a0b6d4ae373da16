/*
 * Tests NotificationParser.parseNotifications on a JSON array that mixes one full entry with
 * entries it must skip. The skipped kinds are a non-object, an entry with no notification_id, and
 * entries whose ids are zero or below. Only entries with an id above zero are kept, in array
 * order.
 */
package app.account

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationParserTest {

    @Test
    fun keepsValidEntriesInOrder() {
        // The second to fifth elements are skipped; only the first and the last survive.
        val json = JSONArray(
            """[
              {"notification_id": 7, "app": "files", "subject": "Shared", "message": "m",
               "datetime": "2026-01-02T03:04:05+00:00", "link": "https://l", "icon": "https://i"},
              "not an object",
              {"app": "spreed", "subject": "no id"},
              {"notification_id": 0, "subject": "zero id"},
              {"notification_id": -3, "subject": "negative id"},
              {"notification_id": 5, "app": "spreed", "subject": "  "}
            ]"""
        )
        val list = NotificationParser.parseNotifications(json)
        assertEquals(
            listOf(
                F7Notification(7, "Shared", "m", "2026-01-02T03:04:05+00:00", "https://l", "files", "https://i"),
                // A blank subject falls back to the app name; missing fields become "".
                F7Notification(5, "spreed", "", "", "", "spreed", "")
            ),
            list
        )
    }
}
