/*
 * Posts a new card or stack to the board API when invoked. Kind 0 creates a card in stack
 * targetId, and any other kind creates a stack on board targetId. Both branches trim the title,
 * send the fixed order 999 and post to a path under source.buildApiBaseUrl(account). The JSON
 * reply is read only when it comes back as a JsonObject2.
 */
package app.board

import app.auth.AuthSession
import app.account.DeckApi
import app.ui.JsonObject2

class CreateDeckItemAction(
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    private val targetId: Int,
    private val title: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 creates a card. Every other value, including negative ones, creates a stack,
        // so targetId means a stack id in one branch and a board id in the other.
        when (kind) {
            0 -> {
                val order = 999
                val source = viewModel.boardApi
                val cleanTitle = title.trim()
                val result = source.requestJson(
                    account,
                    "POST",
                    source.buildApiBaseUrl(account) + "/cards",
                    JsonObject2().apply {
                        put(cleanTitle, "title")
                        put("plain", "type")
                        put(order, "order")
                        put(targetId, "stackId")
                    }
                )
                // A reply of any other shape, such as an array or null, is skipped without an
                // error.
                if (result is JsonObject2) {
                    DeckApi.parseCard(targetId, result)
                }
            }

            else -> {
                val order = 999
                val source = viewModel.boardApi
                val cleanTitle = title.trim()
                val result = source.requestJson(
                    account,
                    "POST",
                    source.buildApiBaseUrl(account) + "/stacks",
                    JsonObject2().apply {
                        put(cleanTitle, "title")
                        put(targetId, "boardId")
                        put(order, "order")
                    }
                )
                if (result is JsonObject2) {
                    result.optInt(0, "id")
                }
            }
        }
    }
}
