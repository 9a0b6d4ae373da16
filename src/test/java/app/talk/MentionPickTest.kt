package app.talk

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "@" in an open room's draft offers the room's mentions; a picked one goes into the draft as its token. */
@RunWith(RobolectricTestRunner::class)
class MentionPickTest : TalkRoomTestSupport() {

    @Test
    fun aPickedMentionWithASpaceGoesIntoTheDraftQuoted() {
        val requests = CopyOnWriteArrayList<String>()
        withTalkServer({ request ->
            val path = request.path!!
            requests += request.method + " " + path
            when {
                path.contains("/chat/tok1/mentions") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":"Jo Doe","mentionId":"Jo Doe","label":"Jo","source":"users"}]}}""",
                )
                path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                path.contains("/chat/tok1") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":7,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                )
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val controller = openTeamRoom(server, "see you")
            type("hi @jo")
            waitFor { "@Jo" in shown() }
            control("@Jo")
            waitFor { "hi @\"Jo Doe\" " in shown() }
            assertTrue(shown().toString(), "hi @\"Jo Doe\" " in shown())
            assertTrue(requests.toString(), requests.any { it.contains("/chat/tok1/mentions?search=jo") })
            close(controller)
        }
    }
}
