package app.talk

import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One's own message in an open room: a long press offers edit and delete; the edit sends the new text and the message then shows it, the delete removes it. */
@RunWith(RobolectricTestRunner::class)
class MessageEditTest : TalkRoomTestSupport() {

    @Test
    fun anOwnMessageIsEditedAndThenDeleted() {
        val requests = CopyOnWriteArrayList<String>()
        // The server's copy of message 7: an edit changes it.
        var stored = "draft one"
        var deleted = false
        withTalkServer({ request ->
            val path = request.path!!
            val body = URLDecoder.decode(request.body.readUtf8(), "UTF-8")
            requests += request.method + " " + path + " " + body
            if (request.method == "PUT") stored = body.removePrefix("message=")
            if (request.method == "DELETE") deleted = true
            when {
                path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2,"actorType":"users","actorId":"anna"}]}}""")
                request.method == "GET" && path.contains("/chat/tok1?lookIntoFuture=0") && !deleted -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":7,"actorId":"anna","actorDisplayName":"Anna","message":"$stored","timestamp":100}]}}""",
                )
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val controller = openTeamRoom(server, "draft one", "anna@example.org")
            pickFromMessageMenu("draft one", "Изменить")
            waitFor { "Изменение: draft one" in shown() }
            send("draft two")
            waitFor { requests.any { it.startsWith("PUT ") } }
            assertTrue(requests.toString(), requests.any { it.startsWith("PUT ") && it.contains("/chat/tok1/7?") && it.endsWith("message=draft two") })
            // The room is read again after the edit, so the message shows its new text.
            waitFor { "draft one" !in shown() && "draft two" in shown() }
            assertTrue(shown().toString(), "draft one" !in shown() && "draft two" in shown())

            pickFromMessageMenu("draft two", "Удалить")
            waitFor { "draft two" !in shown() }
            assertTrue(requests.toString(), requests.any { it.startsWith("DELETE ") && it.contains("/chat/tok1/7?") })
            assertFalse(shown().toString(), "draft two" in shown())
            close(controller)
        }
    }
}
