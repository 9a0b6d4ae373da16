/*
 * Tests DeckApi against MockWebServer under Robolectric. fetchBoard makes two requests, the board
 * and then its stacks, under index.php/apps/deck/api/v1.0 below the session's base URL. It merges
 * them into one board with filtered labels, sorted stacks and sorted cards. requestJson sends a
 * method and an optional body to a URL, returns the parsed reply or null for an empty 204, and
 * throws with the status code on a failed status.
 */
package app.account

import app.auth.AuthSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeckApiTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The base URL has a /cloud/ path, which every API path must keep.
     */
    private fun session() = AuthSession(server.url("/cloud/").toString(), "deck-user", "pw", null, false)

    @Test
    fun boardLoadsItsStacksAndCardsInOrder() {
        // A label with id 0 should be dropped, and PERMISSION_EDIT false should give canEdit
        // false.
        server.enqueue(MockResponse().setBody(
            """{"id":7,"title":"Plan","permissions":{"PERMISSION_EDIT":false},"labels":[{"id":3,"title":"Bug","color":"ff0000"},{"id":0,"title":"x"}]}"""
        ))
        // Two real stacks out of order, one with id 0 and one with a blank title; the cards are
        // listed in reverse order, and one has the string "null" as its duedate.
        server.enqueue(MockResponse().setBody(
            """[{"id":2,"title":"Done","order":5,"cards":[{"id":21,"title":"b","order":2,"done":"2024-01-01"},{"id":20,"title":"a","order":1,"done":null,"duedate":"null","labels":[{"id":3,"title":"Bug","color":"ff0000"}]}]},
               {"id":0,"title":"ghost"},{"id":1,"title":" ","order":1}]"""
        ))

        val board = DeckApi().fetchBoard(session(), 7)

        assertEquals("Plan", board.title)
        assertEquals(false, board.canEdit)
        // Only label 3 survives.
        assertEquals(listOf(3), (board.labels as List<*>).map { (it as app.board.DeckLabel).id })
        val stacks = board.stacks.map { it as app.board.DeckStack }
        // The stack with id 0 is dropped, the others sorted by order; a blank title gets the default.
        assertEquals(listOf(1, 2), stacks.map { it.id })
        assertEquals("Колонка", stacks[0].title)
        val cards = stacks[1].cards
        // Cards are sorted by their order field: order 1 (id 20) comes before order 2 (id 21).
        assertEquals(listOf(20, 21), cards.map { it.id })
        // A date string in done means done, and JSON null means not done.
        assertEquals(listOf(false, true), cards.map { it.done })
        // The string "null" as duedate reads as no due date.
        assertNull(cards[0].dueDate)
        // Each card takes the id of the stack it was listed under.
        assertEquals(2, cards[0].stackId)

        val first = server.takeRequest()
        assertEquals("/cloud/index.php/apps/deck/api/v1.0/boards/7", first.path)
        assertTrue(first.getHeader("Authorization")!!.startsWith("Basic "))
        assertEquals("/cloud/index.php/apps/deck/api/v1.0/boards/7/stacks", server.takeRequest().path)
    }

    @Test
    fun editsSendTheirMethodAndBodyAndAFailedStatusThrows() {
        server.enqueue(MockResponse().setBody("""{"id":5}"""))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(500))
        val api = DeckApi()
        val base = api.buildApiBaseUrl(session())

        val body = vo.c_2().apply { put("stackId", 4) }
        // The body object's fields are sent as JSON, and the reply's id is read back.
        val reply = api.requestJson(session(), "PUT", "$base/cards/5/reorder", body) as vo.c_2
        assertEquals(5, reply.getInt("id"))
        val put = server.takeRequest()
        assertEquals("PUT", put.method)
        assertEquals("""{"stackId":4}""", put.body.readUtf8())

        // A 204 with no content gives null.
        assertNull(api.requestJson(session(), "DELETE", "$base/cards/5", null))
        val delete = server.takeRequest()
        assertEquals("DELETE", delete.method)
        // A null body sends no bytes.
        assertEquals(0L, delete.bodySize)

        val failure = runCatching { api.requestJson(session(), "PUT", "$base/cards/5/done", null) }.exceptionOrNull()
        // The thrown message carries the HTTP status.
        assertEquals("Deck API HTTP 500", failure?.message)
    }
}
