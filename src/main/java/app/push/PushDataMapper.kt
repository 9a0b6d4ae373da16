package app.push

import app.calls.CallNotification
import app.calls.FileNotification
import app.calls.MailNotification
import app.calls.PushPayload
import app.calls.SimpleNotification
import app.calls.TalkNotification

/**
 * Turns the data of a push message into the payload type it describes: a call when it carries an
 * accept URL, Talk for a room token, Mail for a mailbox, Files for a file id, else a plain
 * notification.
 */
object PushDataMapper {
    fun toPushPayload(title: String, body: String, data: Map<String, String>): PushPayload {
        val url = data["url"] ?: data["clickUrl"] ?: data["link"]
        val roomToken = data["roomToken"]?.takeIf { it.isNotBlank() }
        val acceptUrl = data["acceptUrl"]?.takeIf { it.isNotBlank() }
        return when {
            acceptUrl != null -> CallNotification(title, body, roomToken, acceptUrl, url)
            roomToken != null -> TalkNotification(title, body, roomToken, data["messageId"]?.toLongOrNull(), url)
            data["mailboxId"] != null ->
                MailNotification(title, body, data["mailboxId"]?.toIntOrNull(), data["messageId"]?.toIntOrNull(), url)
            data["fileId"] != null -> FileNotification(title, body, data["fileId"]?.toLongOrNull(), url)
            else -> SimpleNotification(title, body, data["app"], url)
        }
    }
}
