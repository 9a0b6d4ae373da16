package app.talk

import app.auth.AuthSession
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Scrolled to the top of an open room, the page before its oldest shown message comes in (a message not sent stays last);
 * a room left from its row's menu goes.
 */
@RunWith(RobolectricTestRunner::class)
class RoomHistoryTest {

    @Test
    fun theOlderPageJoinsTheShownMessagesAndALeftRoomGoes() {
        val requests = CopyOnWriteArrayList<String>()
        withTalkServer({ request ->
            requests += request.method + " " + request.path
            when {
                request.method == "DELETE" -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                else -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":40,"actorId":"bob","actorDisplayName":"Bob","message":"early","timestamp":50}]}}""",
                )
            }
        }) { server ->
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val viewModel = RoomViewModel()
            val earlier = TalkMessage(id = 50, actorDisplayName = "Bob", text = "middle", timestamp = 70)
            val late = TalkMessage(id = 60, actorDisplayName = "Bob", text = "late", timestamp = 90)
            val unsent = TalkMessage(id = -5, actorDisplayName = "Вы", text = "unsent", timestamp = 95, status = MessageStatus.FAILED)
            val team = TalkRoom("tok", "Team", 2, 0, false, false, false, 0L, "", 0L, null, null, 0L)
            val other = TalkRoom("other", "Other", 2, 0, false, false, false, 0L, "", 0L, null, null, 0L)
            viewModel.state.value = viewModel.state.value.copy(rooms = listOf(team, other), selectedRoomToken = "tok", messages = listOf(earlier, late, unsent))
            fun waitUntil(done: () -> Boolean) {
                for (i in 0 until 100) {
                    if (done()) return
                    Thread.sleep(50)
                }
            }

            // The message list reached its top with three messages shown: the screen runs RoomActionHandler mode 1 with that count.
            RoomActionHandler(viewModel, session, 1)(3)
            waitUntil { viewModel.uiState.value.messages.any { it.text == "early" } }
            assertEquals(listOf("early", "middle", "late", "unsent"), viewModel.uiState.value.messages.map { it.text })
            assertTrue(requests.toString(), requests.any { it.startsWith("GET ") && it.contains("/chat/tok?lookIntoFuture=0") && it.contains("lastKnownMessageId=50") })

            // The row's long-press "Покинуть" runs RoomActionHandler mode 6 with that room.
            RoomActionHandler(viewModel, session, 6)(other)
            waitUntil { viewModel.uiState.value.rooms.size == 1 && requests.any { it.startsWith("DELETE ") } }
            assertEquals(listOf("tok"), viewModel.uiState.value.rooms.map { it.token })
            assertTrue(requests.toString(), requests.any { it.startsWith("DELETE ") && it.contains("/room/other/participants/self") })
        }
    }
}
