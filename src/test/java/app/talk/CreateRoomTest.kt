/*
 * Drives the new-chat sheet's create path against a MockWebServer. The first two attempts lack
 * input and must set an error. The third creates a group, and the test polls until the view model
 * has selected and listed the new room. Reopening the sheet must then reset its mode.
 */
package app.talk

import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-chat sheet's create (ChatActions mode 6): a group needs a member and a name; a made room opens. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomTest {

    @Test
    fun groupNeedsMemberAndNameThenTheNewRoomOpens() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // A POST is the room creation. A GET of the room list then returns only the new room,
            // so the list check below shows the list was read again after creating.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.method == "POST" -> MockResponse().setBody("""{"ocs":{"data":{"token":"new","displayName":"Plans","type":2}}}""")
                request.path!!.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"new","displayName":"Plans","type":2}]}}""")
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val viewModel = RoomViewModel()
            val state = viewModel.state
            state.value = state.value.copy(showCreateRoom = true, createRoomMode = ConversationType.GROUP)
            ChatActions(viewModel, session, 6).a()
            assertEquals("Выберите участника", state.value.error)

            // Once the member is given, a name of spaces alone still counts as no name.
            state.value = state.value.copy(selectedUsers = listOf(TalkUserCandidate("bob", "Bob", "users")), createRoomName = "  ")
            ChatActions(viewModel, session, 6).a()
            assertEquals("Введите название группы", state.value.error)

            state.value = state.value.copy(createRoomName = "Plans", error = null)
            ChatActions(viewModel, session, 6).a()
            // The create finishes in the background. The loop polls up to 100 times at 50 ms,
            // about five seconds, until the new room is selected and loading has ended.
            for (i in 0 until 100) {
                if (state.value.selectedRoomToken == "new" && !state.value.loading) break
                Thread.sleep(50)
            }
            assertEquals("new", state.value.selectedRoomToken)
            assertEquals(listOf("new"), state.value.rooms.map { it.token })
            assertEquals(false, state.value.showCreateRoom)
            // takeRequest returns the first request the server got. That it is the create POST
            // shows the two refused attempts sent nothing.
            val create = server.takeRequest().body.readUtf8()
            assertTrue(create, create.contains("\"roomName\":\"Plans\"") && create.contains("\"users\":[\"bob\"]"))

            // The new-chat button opens the sheet again as a fresh one-to-one chat.
            viewModel.openCreateRoom()
            // The mode goes back to one-to-one even though the last create was a group.
            assertEquals(true to ConversationType.ONE_TO_ONE, state.value.showCreateRoom to state.value.createRoomMode)
        } finally {
            server.shutdown()
        }
    }
}
