package app.board

import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The Deck tab's pull to refresh (ModuleContentCallback kind 0's b3.b_2 kind 15): the open board stays on screen while it is fetched again. */
@RunWith(RobolectricTestRunner::class)
class BoardRefreshTest {
    private val server = MockWebServer()
    /**
     * Holds the second board fetch until released; tearDown also releases it, so a failed
     * assertion does not leave the dispatcher waiting.
     */
    private val release = CountDownLatch(1)

    @After
    fun tearDown() {
        release.countDown()
        server.shutdown()
    }

    /**
     * Polls every 20 ms for up to 10 s and returns even on timeout, so the assertion after it is
     * what reports a failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun aPullKeepsTheOpenBoardUntilItsNewStacksAreIn() {
        val stackFetches = AtomicInteger()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringAfter("/api/v1.0")
                // Counts fetches of the board itself; a stacks request follows each one.
                if (path == "/boards/7") stackFetches.incrementAndGet()
                // The second fetch of the board waits until the test has looked at the screen's state
                if (path == "/boards/7" && stackFetches.get() > 1) release.await(10, TimeUnit.SECONDS)
                // Every response after the first board fetch reports the stack as Done.
                val title = if (stackFetches.get() > 1) "Done" else "Todo"
                return MockResponse().setBody(
                    when (path) {
                        "/boards" -> """[{"id":7,"title":"Plan"}]"""
                        "/boards/7" -> """{"id":7,"title":"Plan","labels":[]}"""
                        "/boards/7/stacks" -> """[{"id":2,"title":"$title","order":1,"cards":[]}]"""
                        else -> "{}"
                    }
                )
            }
        }
        val session = AuthSession(server.url("/").toString(), "anna", "pw", null, false)
        val viewModel = BoardViewModel()
        viewModel.loadBoard(session)
        // The initial load fetches the boards, board 7 and its stacks.
        waitFor { viewModel.uiState.value.boardDetail != null }

        b3.b_2(viewModel.uiState.value.boardDetail, viewModel, session, 15).a()
        // The refresh has reached the server and is held there.
        waitFor { stackFetches.get() == 2 }
        // In mid-refresh, the old board is still in the state.
        assertNotNull(viewModel.uiState.value.boardDetail)
        release.countDown()
        // Once released, the freshly fetched stacks replace the old ones.
        waitFor { (viewModel.uiState.value.boardDetail!!.stacks.single() as DeckStack).title == "Done" }
        assertEquals("Done", (viewModel.uiState.value.boardDetail!!.stacks.single() as DeckStack).title)
        // The refresh keeps the same board selected.
        assertEquals(7, viewModel.uiState.value.selectedBoardId)
    }
}
