package app.talk

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A message's actions in an open room: a long press offers them, a quick reaction goes to the server. */
@RunWith(RobolectricTestRunner::class)
class MessageReactionTest : TalkRoomTestSupport() {

    @Test
    fun aLongPressedMessageTakesAQuickReaction() {
        val requests = CopyOnWriteArrayList<String>()
        withTalkServer({ request ->
            val path = request.path!!
            requests += request.method + " " + path
            when {
                path.contains("/reaction/") -> MockResponse().setResponseCode(201).setBody("""{"ocs":{"data":{}}}""")
                path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                path.contains("/chat/tok1") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":7,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                )
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val controller = openTeamRoom(server, "see you")
            longPress("see you")
            waitFor { "Ответить" in shown() }
            // Bob's message: reply and reactions, no edit or delete.
            assertTrue(shown().toString(), "Ответить" in shown() && "Изменить" !in shown())
            control("👍")
            waitFor { requests.any { it.startsWith("POST ") && it.contains("/reaction/tok1/7?reaction=") } }
            assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains("/reaction/tok1/7?reaction=%F0%9F%91%8D") })
            close(controller)
        }
    }
}
