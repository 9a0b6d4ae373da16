package app.talk

import app.auth.AuthSession
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scrolled to the top of an open room, the page before its oldest message comes in; a room left from the list goes. */
@RunWith(RobolectricTestRunner::class)
class RoomHistoryTest {

    @Test
    fun theOlderPageJoinsTheShownMessagesAndALeftRoomGoes() = runBlocking {
        val requests = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.method + " " + request.path
                return when {
                    request.method == "DELETE" -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                    else -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":40,"actorId":"bob","actorDisplayName":"Bob","message":"early","timestamp":50}]}}""",
                    )
                }
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val viewModel = RoomViewModel()
            val late = TalkMessage(id = 60, actorDisplayName = "Bob", text = "late", timestamp = 90)
            val team = TalkRoom("tok", "Team", 2, 0, false, false, false, 0L, "", 0L, null, null, 0L)
            val other = TalkRoom("other", "Other", 2, 0, false, false, false, 0L, "", 0L, null, null, 0L)
            viewModel.state.value = viewModel.state.value.copy(rooms = listOf(team, other), selectedRoomToken = "tok", messages = listOf(late))

            // RoomActionHandler mode 1 (the list reached its top with one message shown) runs this.
            viewModel.loadMessages(session, "tok", 1)
            assertEquals(listOf("early", "late"), viewModel.uiState.value.messages.map { it.text })
            assertTrue(requests.toString(), requests.any { it.startsWith("GET ") && it.contains("/chat/tok?lookIntoFuture=0") && it.contains("lastKnownMessageId=60") })

            // RoomActionHandler mode 6 (the row's long-press "Покинуть").
            viewModel.leaveRoom(session, "other", other)
            assertEquals(listOf("tok"), viewModel.uiState.value.rooms.map { it.token })
            assertTrue(requests.toString(), requests.any { it.startsWith("DELETE ") && it.contains("/room/other/participants/self") })
        } finally {
            server.shutdown()
        }
    }
}
