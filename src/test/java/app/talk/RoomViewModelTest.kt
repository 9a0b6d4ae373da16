/*
 * Exercises RoomViewModel directly, with no UI, against a MockWebServer built inside each test
 * whose dispatcher picks answers by method and path. sendMessage is called inside runBlocking, and
 * uiState is read right after each call. openRoom is checked differently: the test first waits for
 * the server to receive a request, then waits a fixed time before reading the state.
 */
package app.talk

import app.auth.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import java.util.concurrent.TimeUnit

/** Sending in an open room: the stored message replaces the pending one; a refused one stays as FAILED. */
@RunWith(RobolectricTestRunner::class)
class RoomViewModelTest {

    @Test
    fun sentMessageComesBackFromTheServerAndARefusedOneStaysFailed() = runBlocking {
        // Flipped between the two sends, so the same dispatcher first accepts the POST and then
        // refuses it.
        var refuse = false
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Every POST gets 201 with an empty body until refuse is set, and 500 after that.
                request.method == "POST" -> MockResponse().setResponseCode(if (refuse) 500 else 201).setBody("{}")
                request.path!!.contains("/room") -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                else -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":12,"actorId":"anna","actorDisplayName":"Anna","message":"hello","timestamp":100}]}}"""
                )
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val viewModel = RoomViewModel()
            viewModel.sendMessage(session, "tok", "hello")
            // A single entry with the server's id 12 and SENT status shows the pending message was
            // replaced, not kept beside the fetched one. Any request other than a POST or a room
            // path returns that stored message.
            assertEquals(listOf(Triple(12L, "hello", MessageStatus.SENT)), viewModel.uiState.value.messages.map { Triple(it.id, it.text, it.status) })

            refuse = true
            viewModel.sendMessage(session, "tok", "again")
            val last = viewModel.uiState.value.messages.last()
            // The refused text stays as the last message, marked FAILED.
            assertEquals("again" to MessageStatus.FAILED, last.text to last.status)
            // The sending flag is cleared after the failure as well.
            assertEquals(false, viewModel.uiState.value.sending)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aRefusedReplyKeepsItsTarget() = runBlocking {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Every request fails with 500, whatever its path.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setResponseCode(500)
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val viewModel = RoomViewModel()
            val target = TalkMessage(id = 7, actorDisplayName = "Bob", actorId = "bob", text = "see you", timestamp = 100)
            viewModel.setReplyTo(target)
            viewModel.sendMessage(session, "tok", "ok")
            // replyToMessage is not cleared by a failed send; it still equals the target set
            // before it.
            assertEquals(target, viewModel.uiState.value.replyToMessage)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aRoomOpenedWhileAnotherLoadsKeepsItsOwnMessages() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The first room's chat answer is held back for 1.5 s, so it arrives after the
                // second room has opened.
                request.path!!.contains("/chat/first") -> MockResponse().setBodyDelay(1500, TimeUnit.MILLISECONDS).setBody(
                    """{"ocs":{"data":[{"id":1,"actorId":"bob","actorDisplayName":"Bob","message":"in first","timestamp":100}]}}"""
                )
                else -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":2,"actorId":"bob","actorDisplayName":"Bob","message":"in second","timestamp":100}]}}"""
                )
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val viewModel = RoomViewModel(TalkOfflineRepository(RuntimeEnvironment.getApplication()))
            viewModel.openRoom(session, "first", null)
            // Blocks until the first room's request reaches the server, so the second openRoom
            // really overlaps the first load.
            server.takeRequest(5, TimeUnit.SECONDS)
            viewModel.openRoom(session, "second", null)
            // Three seconds outlast the 1.5 s delay, so the late answer for "first" has arrived
            // before the check.
            Thread.sleep(3000)
            val ui = viewModel.uiState.value
            // The late first-room answer must change neither the selected token nor the message
            // list; both stay the second room's.
            assertEquals("second" to listOf("in second"), ui.selectedRoomToken to ui.messages.map { it.text })
        } finally {
            server.shutdown()
            // The offline database is a singleton. Closing and nulling it means the next test
            // opens a fresh one.
            TalkOfflineDatabase.INSTANCE?.close()
            TalkOfflineDatabase.INSTANCE = null
        }
    }
}
