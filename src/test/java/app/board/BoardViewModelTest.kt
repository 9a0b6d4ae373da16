/*
 * Tests BoardViewModel against a dispatcher that answers each Deck path with a fixed body and a
 * chosen status, except DELETE, which always gets 500. Each request is recorded as "METHOD path".
 * The model lists the boards without the archived one, opens board 7 with its stacks, and fetches
 * board and stacks again after a card change. Card and stack actions run through callback objects
 * that take an action kind, and their results surface in uiState as busy, error, openedCard or
 * unauthorized.
 */
package app.board

import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** The Deck tab's jobs as BoardScreen starts them: load the boards and the first board, then mark a card done. */
@RunWith(RobolectricTestRunner::class)
class BoardViewModelTest {
    private val server = MockWebServer()
    /**
     * Copy-on-write because the dispatcher adds entries from server threads while the test reads
     * the list.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() = server.shutdown()

    private fun serve(status: Int) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringAfter("/api/v1.0")
                requests += "${request.method} $path"
                // Every DELETE gets 500 whatever status was chosen, so deleting a card always
                // fails here.
                return MockResponse().setResponseCode(if (request.method == "DELETE") 500 else status).setBody(
                    when (path) {
                        "/boards" -> """[{"id":8,"title":"Old","archived":true},{"id":7,"title":"Plan"}]"""
                        "/boards/7" -> """{"id":7,"title":"Plan","labels":[]}"""
                        "/boards/7/stacks" -> """[{"id":2,"title":"Todo","order":1,"cards":[{"id":20,"title":"Write","order":1,"done":null}]}]"""
                        else -> "{}"
                    }
                )
            }
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    private fun session() = AuthSession(server.url("/").toString(), "anna", "pw", null, false)

    /** The Deck tab's model once it has loaded the boards and opened the first one. */
    private fun openBoard(): BoardViewModel {
        // Status 200 for everything, then waits until the first board is open.
        serve(200)
        val viewModel = BoardViewModel()
        viewModel.loadBoard(session())
        waitFor { viewModel.uiState.value.boardDetail != null }
        return viewModel
    }

    /**
     * Fails unless the open board has exactly one stack holding one card.
     */
    private fun onlyCard(viewModel: BoardViewModel) = (viewModel.uiState.value.boardDetail!!.stacks.single() as DeckStack).cards.single()

    @Test
    fun boardsLoadTheFirstBoardOpensAndTheCardBoxMarksACardDone() {
        val viewModel = openBoard()

        val state = viewModel.uiState.value
        // The archived board is left out of the list.
        assertEquals(listOf("Plan"), state.boards.map { it.title })
        assertEquals(7, state.selectedBoardId)
        val card = onlyCard(viewModel)
        assertEquals("Write", card.title)
        assertFalse(state.loading)

        // Kind 1 marks the card done.
        CardActionCallback(viewModel, session(), card, 1).invoke()
        // Busy is set at once, before the request completes.
        assertTrue(viewModel.uiState.value.busy)
        // Six requests: three for the load, the done PUT, and a reload of the board and its
        // stacks.
        waitFor { requests.size == 6 && !viewModel.uiState.value.busy }
        assertEquals(
            listOf("GET /boards", "GET /boards/7", "GET /boards/7/stacks", "PUT /cards/20/done", "GET /boards/7", "GET /boards/7/stacks"),
            requests,
        )
    }

    @Test
    fun aNewCardIsPostedTrimmedToItsStackAndANewStackToTheOpenBoard() {
        val viewModel = openBoard()
        // Drains the three load requests so the next takeRequest is the create call.
        server.takeRequest(); server.takeRequest(); server.takeRequest()

        viewModel.moveCard(session(), false, CreateDeckItemAction(viewModel, session(), 2, "  Milk ", 0))
        val card = server.takeRequest()
        assertEquals("POST /cards", "${card.method} ${card.path!!.substringAfter("/api/v1.0")}")
        // The title is trimmed, and the card is posted to stack 2 with order 999.
        assertEquals("""{"title":"Milk","type":"plain","order":999,"stackId":2}""", card.body.readUtf8())
        waitFor { !viewModel.uiState.value.busy }

        DeckScreenCallback(viewModel, session(), androidx.compose.runtime.mutableStateOf(true)).invoke("Later")
        // Skips any reload GETs until the stack POST arrives.
        val stack = generateSequence { server.takeRequest() }.first { it.method == "POST" }
        // The new stack is posted with the open board's id and order 999.
        assertEquals("""{"title":"Later","boardId":7,"order":999}""", stack.body.readUtf8())
    }

    @Test
    fun archivingClosesTheOpenedCardAndAFailedDeleteKeepsItAndShowsTheError() {
        val viewModel = openBoard()
        val card = onlyCard(viewModel)

        b4.j0_2(1, viewModel).invoke(card)
        // Kind 0 deletes the card, which the dispatcher answers with 500.
        CardActionCallback(viewModel, session(), card, 0).invoke()
        waitFor { viewModel.uiState.value.error != null }
        assertEquals("Deck API HTTP 500", viewModel.uiState.value.error)
        // The failed delete leaves the opened card in place and clears busy.
        assertEquals(card, viewModel.uiState.value.openedCard)
        assertFalse(viewModel.uiState.value.busy)

        // Kind 2 archives the card, which succeeds and closes it.
        CardActionCallback(viewModel, session(), card, 2).invoke()
        waitFor { viewModel.uiState.value.openedCard == null }
        assertTrue(requests.contains("PUT /cards/20/archive"))
    }

    @Test
    fun aRefusedAccountMarksTheStateUnauthorized() {
        // Every request gets 401.
        serve(401)
        val viewModel = BoardViewModel()
        viewModel.loadBoard(session())
        waitFor { viewModel.uiState.value.error != null }

        val state = viewModel.uiState.value
        // A 401 sets unauthorized and clears loading.
        assertTrue(state.unauthorized)
        assertFalse(state.loading)
    }
}
