package actions

import app.auth.AuthSession
import app.board.BoardViewModel
import app.board.CardModel
import app.json.JsonObject2

/**
 * Saves an edited card (ScreenLambda kind 9, run through BoardViewModel.moveCard): sends [title], [description]
 * and the due date [note] (none when null) for [card].
 */
class CardSave(
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    private val card: CardModel,
    private val title: String,
    private val description: String,
    private val note: String?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val api = viewModel.boardApi
        api.requestJson(
            account,
            "PUT",
            api.buildApiBaseUrl(account) + "/cards/" + card.id,
            JsonObject2().apply {
                put(title.trim(), "title")
                put(description, "description")
                put("plain", "type")
                put(note, "duedate")
            }
        )
    }
}
