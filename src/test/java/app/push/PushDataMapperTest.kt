package app.push

import app.calls.CallNotification
import app.calls.FileNotification
import app.calls.MailNotification
import app.calls.SimpleNotification
import app.calls.TalkNotification
import org.junit.Assert.assertEquals
import org.junit.Test

class PushDataMapperTest {

    private fun map(vararg data: Pair<String, String>) = PushDataMapper.toPushPayload("T", "B", mapOf(*data))

    @Test
    fun pushDataPicksThePayloadKind() {
        // An accept URL makes a call even with other ids present; url falls back to clickUrl, then link.
        assertEquals(
            CallNotification("T", "B", "room1", "https://accept", "https://click"),
            map("acceptUrl" to "https://accept", "roomToken" to "room1", "fileId" to "9", "clickUrl" to "https://click")
        )
        // A blank accept URL does not count; the room token makes it Talk.
        assertEquals(
            TalkNotification("T", "B", "room1", 42L, "https://u"),
            map("acceptUrl" to " ", "roomToken" to "room1", "messageId" to "42", "url" to "https://u", "link" to "https://l")
        )
        assertEquals(
            MailNotification("T", "B", 3, null, "https://l"),
            map("roomToken" to "", "mailboxId" to "3", "messageId" to "x", "fileId" to "9", "link" to "https://l")
        )
        assertEquals(FileNotification("T", "B", 9L, null), map("fileId" to "9"))
        assertEquals(SimpleNotification("T", "B", "deck", null), map("app" to "deck"))
    }
}
