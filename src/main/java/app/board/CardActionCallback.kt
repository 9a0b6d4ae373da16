/*
 * Runs one card action chosen by kind for the opened card. Kinds 0, 1 and 2 only hand
 * viewModel.moveCard a new callback of kind 5, 4 or 3. Those request kinds send the call to the
 * board API, with the URL and credentials built from deckId and the card's id.
 */
package app.board

import app.account.DeckApi
import app.auth.AuthSession
import vo.JsonObject2

class CardActionCallback(
    private val viewModel: BoardViewModel,
    private val deckId: AuthSession,
    private val card: CardModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind outside 0 to 4 falls to the delete branch, so kind 5 and any stray value alike
        // send DELETE.
        when (kind) {
            0 -> viewModel.moveCard(deckId, true, CardActionCallback(viewModel, deckId, card, kind = 5))
            1 -> viewModel.moveCard(deckId, false, CardActionCallback(viewModel, deckId, card, kind = 4))
            2 -> viewModel.moveCard(deckId, true, CardActionCallback(viewModel, deckId, card, kind = 3))
            3 -> {
                val cardId = card.id
                viewModel.boardApi.requestJson(
                    credentials = deckId,
                    method = "PUT",
                    url = "${viewModel.boardApi.buildApiBaseUrl(deckId)}/cards/$cardId/archive",
                    body = JsonObject2()
                )
            }
            4 -> {
                val cardId = card.id
                // Read from the card captured at construction: a card with done false gets the
                // done endpoint, and one with done true gets undone.
                val endpoint = if (!card.done) "done" else "undone"
                viewModel.boardApi.requestJson(
                    credentials = deckId,
                    method = "PUT",
                    url = "${viewModel.boardApi.buildApiBaseUrl(deckId)}/cards/$cardId/$endpoint",
                    body = JsonObject2()
                )
            }
            else -> {
                val cardId = card.id
                viewModel.boardApi.requestJson(
                    credentials = deckId,
                    method = "DELETE",
                    url = "${viewModel.boardApi.buildApiBaseUrl(deckId)}/cards/$cardId",
                    body = null
                )
            }
        }
    }
}
