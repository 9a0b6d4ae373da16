/*
 * Fetches boards, a single card and a board's stacks and cards from the Deck REST API under the
 * server URL, and sends JSON write requests, turning the responses into board, card, stack and
 * label models. Every request gets its client from ClientProvider using the credentials and fails
 * with IllegalStateException when response.d() is false. executeGetJson and requestJson pick the
 * parsed type from the first character of the trimmed body. The fetch methods walk those results
 * and drop entries whose id is not positive, and the companion's parseCard and parseLabels convert
 * nested items.
 */
package app.account

import androidx.lifecycle.o1_2
import app.auth.AuthSession as ServerCredentials
import deck.DeckBoard
import app.board.DeckBoardDetail as DeckBoardDetails
import app.board.CardModel as DeckCard
import deck.DeckCardInfo
import app.board.DeckLabel
import app.board.DeckStack

/**
 * HTTP-связка с Deck REST API v1.0.
 */
class DeckApi {
    private val jsonMediaType: fn.a0_2 = fm.a_2.i("application/json")

    /**
     * trimEnd removes trailing slashes, so a server URL typed with or without a final '/' gives
     * exactly one slash before index.php.
     */
    fun buildApiBaseUrl(credentials: ServerCredentials) = "${credentials.serverUrl.trimEnd('/')}/index.php/apps/deck/api/v1.0"

    /**
     * Passes the user name, app password and trust-all-certificates flag to ClientProvider; each
     * fetch or write in this class obtains its client through here.
     */
    private fun createHttpClient(credentials: ServerCredentials): fn.e0_2 =
        ClientProvider.getOrCreateClient(
            credentials.username,
            credentials.appPassword,
            credentials.trustAllCerts,
        )

    private fun executeGetJson(client: fn.e0_2, url: String): Any {
        val request = o1_2(4).apply {
            l0(url)
        }.v()
        client.c(request).f().use { response ->
            val body = response.g0
            // A failed status or a missing body both throw, with response.Z in the message, before
            // any parsing is attempted.
            if (!response.d() || body == null) throw IllegalStateException("Deck API HTTP ${response.Z}")
            val text = body.m().trim()
            // A body starting with neither '[' nor '{' becomes an empty vo.a_2 instead of an
            // error, so list callers simply see no items.
            return when {
                text.startsWith("[") -> vo.a_2(text)
                text.startsWith("{") -> vo.c_2(text)
                else -> vo.a_2()
            }
        }
    }

    fun requestJson(
        credentials: ServerCredentials,
        method: String,
        url: String,
        body: vo.c_2?,
    ): Any? {
        // A null body is sent as "{}" for PUT and POST, and also for DELETE, but only when a body
        // was given.
        val payload = body?.toString() ?: "{}"
        val requestBody = fn.s_2.d(payload, jsonMediaType)
        val request = o1_2(4).apply {
            l0(url)
            // These headers are set only on write requests; executeGetJson adds none.
            U("OCS-APIRequest", "true")
            U("Accept", "application/json")
            when (method) {
                "PUT" -> Z("PUT", requestBody)
                "POST" -> Z("POST", requestBody)
                // Without a payload DELETE goes out as a plain delete request
                "DELETE" -> if (body != null) Z("DELETE", requestBody) else o1_2.E(this)
            }
        }.v()
        createHttpClient(credentials).c(request).f().use { response ->
            if (!response.d()) throw IllegalStateException("Deck API HTTP ${response.Z}")
            // An empty or non-JSON-looking body returns null rather than throwing, so callers of
            // requestJson must accept null.
            val text = response.g0?.m()?.trim().orEmpty()
            return when {
                text.startsWith("{") -> vo.c_2(text)
                text.startsWith("[") -> vo.a_2(text)
                else -> null
            }
        }
    }

    internal fun fetchBoards(credentials: ServerCredentials): List<DeckBoard> {
        val client = createHttpClient(credentials)
        val url = "${buildApiBaseUrl(credentials)}/boards"
        val json = executeGetJson(client, url)
        // A single vo.c_2 response is wrapped into a one-element vo.a_2 so the loop below handles
        // both response shapes.
        val boards = when (json) {
            is vo.a_2 -> json
            is vo.c_2 -> vo.a_2().apply { put(json) }
            else -> vo.a_2()
        }
        return (0 until boards.s.size).mapNotNull { index ->
            val boardJson = boards.e(index) ?: return@mapNotNull null
            val boardId = boardJson.l(0, "id")
            if (boardId <= 0) return@mapNotNull null
            // Archived boards are skipped; when there is no permissions entry, canManage falls
            // back to true.
            if (boardJson.k("archived", false)) return@mapNotNull null
            DeckBoard(
                id = boardId,
                title = boardJson.p("title", ""),
                color = boardJson.p("color", ""),
                canManage = boardJson.n("permissions")?.k("PERMISSION_EDIT", true) ?: true,
            )
        }
    }

    internal fun fetchCard(credentials: ServerCredentials, cardId: Int): DeckCardInfo {
        val client = createHttpClient(credentials)
        val url = "${buildApiBaseUrl(credentials)}/cards/$cardId"
        // The cast throws ClassCastException when the response is an array or an unrecognised
        // body.
        val json = executeGetJson(client, url) as vo.c_2
        // The board_id value is passed as the first argument when reading boardId, so a response
        // carrying only board_id = 7 still yields 7; a result of 0 or less raises the error.
        val boardId = json.l(json.l(0, "board_id"), "boardId")
        if (boardId <= 0) error("Карточка не найдена")
        return DeckCardInfo(
            cardId = cardId,
            boardId = boardId,
            title = json.p("title", ""),
        )
    }

    internal fun fetchBoard(credentials: ServerCredentials, boardId: Int): DeckBoardDetails {
        val client = createHttpClient(credentials)
        val baseUrl = buildApiBaseUrl(credentials)

        // A failure of the board request is swallowed, leaving an empty title, no labels and
        // canManage true; a failure of the stacks request below still propagates.
        val boardJson = runCatching {
            executeGetJson(client, "$baseUrl/boards/$boardId") as vo.c_2
        }.getOrNull()

        val labels = boardJson?.let { parseLabels(it.m("labels")) } ?: emptyList()
        val boardTitle = boardJson?.p("title", "").orEmpty()
        val canManage = boardJson?.n("permissions")?.k("PERMISSION_EDIT", true) ?: true

        val stacksJson = executeGetJson(client, "$baseUrl/boards/$boardId/stacks")
        // A stacks response that is not a vo.a_2 yields a board with no stacks.
        val stacksArray = stacksJson as? vo.a_2 ?: vo.a_2()
        val stacks = (0 until stacksArray.s.size).mapNotNull { index ->
            val stackJson = stacksArray.e(index) ?: return@mapNotNull null
            val stackId = stackJson.l(0, "id")
            if (stackId <= 0) return@mapNotNull null
            val cardsArray = stackJson.m("cards") ?: vo.a_2()
            // Cards are parsed with the id of their enclosing stack and then sorted by order, so
            // cards without an order (0) come first.
            val cards = (0 until cardsArray.s.size).mapNotNull { cardIndex ->
                val cardJson = cardsArray.e(cardIndex) ?: return@mapNotNull null
                parseCard(stackId, cardJson)
            }
            DeckStack(
                id = stackId,
                boardId = boardId,
                title = stackJson.p("title", "").ifBlank { "Колонка" },
                // Stacks without an explicit order keep their position in the response
                order = stackJson.l(index, "order"),
                cards = cards.sortedBy { it.order },
            )
        }
        return DeckBoardDetails(
            boardId,
            boardTitle,
            canManage,
            labels,
            stacks.sortedBy { it.order },
        )
    }

    companion object {
        private fun parseLabels(array: vo.a_2?): List<DeckLabel> {
            if (array == null) return emptyList()
            return (0 until array.s.size).mapNotNull { index ->
                val item = array.e(index) ?: return@mapNotNull null
                val labelId = item.l(0, "id")
                if (labelId <= 0) return@mapNotNull null
                DeckLabel(
                    id = labelId,
                    title = item.p("title", ""),
                    color = item.p("color", ""),
                )
            }
        }

        internal fun parseCard(stackId: Int, json: vo.c_2): DeckCard {
            val cardId = json.l(0, "id")
            val title = json.p("title", "")
            // Any non-blank text under done counts as done, whatever its value; when
            // json.j("done") equals vo.c_2.c, done is false.
            val done = if (vo.c_2.c != json.j("done")) json.p("done", "").let { it.isNotBlank() } else false
            val description = json.p("description", "")
            // The literal text "null" is treated like a blank due date and gives null.
            val dueDate = json.p("duedate", "").takeUnless { it.isBlank() || it == "null" }
            val order = json.l(0, "order")
            val labels = parseLabels(json.m("labels"))
            val assignedUsers = json.m("assignedUsers")?.let { arr ->
                (0 until arr.s.size).mapNotNull { index ->
                    val item = arr.e(index) ?: return@mapNotNull null
                    // The name is taken from participant.displayname, then participant.uid, then
                    // the item's own displayname; entries still blank are filtered out afterwards.
                    item.n("participant")?.p("displayname", "")?.takeIf { it.isNotBlank() }
                        ?: item.n("participant")?.p("uid", "")?.takeIf { it.isNotBlank() }
                        ?: item.p("displayname", "")
                }.filter { it.isNotBlank() }
            } ?: emptyList()

            return DeckCard(
                id = cardId,
                title = title,
                done = done,
                description = description,
                dueDate = dueDate,
                order = order,
                stackId = stackId,
                labels = labels,
                assignedUsers = assignedUsers,
            )
        }

    }
}
