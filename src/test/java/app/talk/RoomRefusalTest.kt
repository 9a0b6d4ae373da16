/*
 * Calls the view model's room actions directly against a MockWebServer and checks the state after
 * each call. A refused leave or delete keeps the room and puts the HTTP status in the error. A
 * blank edit is stopped before any request. A page the server marks as failed keeps the shown
 * messages. No assertion waits, so each result must already be in the state when its call returns.
 */
package app.talk

import app.auth.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room actions the server refuses: the room list keeps the room and shows the error; a blank edit is refused unsent. */
@RunWith(RobolectricTestRunner::class)
class RoomRefusalTest {

    @Test
    fun refusedLeaveAndDeleteKeepTheRoomAndBlankEditSendsNothing() = runBlocking {
        val server = MockWebServer()
        // An unexpected request gets a 404 at once instead of waiting for a queued answer.
        (server.dispatcher as QueueDispatcher).setFailFast(true)
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val room = TalkRoom("tok", "Plans", 2, 0, false, false, false, 0L, "", 0L, null, null, 0L)
            val viewModel = RoomViewModel()
            viewModel.state.value = viewModel.state.value.copy(rooms = listOf(room))

            // One queued 403 answers the leave, and the room list must still hold tok afterwards.
            server.enqueue(MockResponse().setResponseCode(403))
            viewModel.leaveRoom(session, "tok", room)
            assertEquals(listOf("tok"), viewModel.uiState.value.rooms.map { it.token })
            assertEquals("Talk request failed: HTTP 403", viewModel.uiState.value.error)

            viewModel.state.value = viewModel.state.value.copy(error = null)
            server.enqueue(MockResponse().setResponseCode(500))
            viewModel.deleteRoom(session, "tok")
            assertEquals(listOf("tok"), viewModel.uiState.value.rooms.map { it.token })
            assertEquals("Talk request failed: HTTP 500", viewModel.uiState.value.error)
            // One request each for the leave and the delete, counted before the blank edit.
            assertEquals(2, server.requestCount)

            // The text is spaces only: the error is set, and requestCount staying at 2 shows
            // nothing was sent.
            SetErrorCoroutine(1, viewModel, session, "tok", 12L, "   ").run()
            assertEquals("Сообщение пустое", viewModel.uiState.value.error)
            assertEquals(2, server.requestCount)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aPageTheServerMarksFailedKeepsTheShownMessagesAndShowsItsMessage() = runBlocking {
        val server = MockWebServer()
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val viewModel = RoomViewModel()
            val shown = listOf(TalkMessage(id = 40L, actorDisplayName = "Bob", text = "hi", timestamp = 100L))
            viewModel.state.value = viewModel.state.value.copy(selectedRoomToken = "tok", messages = shown)
            // The HTTP status is a plain 200. The failure exists only in the ocs meta, and its
            // message becomes the error while the shown list stays unchanged.
            server.enqueue(MockResponse().setBody("""{"ocs":{"meta":{"status":"failure","message":"Комната не найдена"},"data":[]}}"""))
            viewModel.loadMessages(session, "tok", 1)
            assertEquals(shown, viewModel.uiState.value.messages)
            assertEquals("Комната не найдена", viewModel.uiState.value.error)
        } finally {
            server.shutdown()
        }
    }
}
