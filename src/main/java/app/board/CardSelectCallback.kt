/*
 * Applies a value picked in the card dialog to the card: kind 0 takes a DeckLabel, any other kind
 * takes a stack id, and each passes its task to viewModel.moveCard with false.
 */
package app.board

import app.auth.AuthSession
import app.ui7.MultiActionTask

class CardSelectCallback(
    private val viewModel: BoardViewModel,
    private val deckId: AuthSession,
    private val card: CardModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val label = value as DeckLabel
                viewModel.moveCard(
                    deckId,
                    false,
                    MultiActionTask(card, viewModel, deckId, label, 3)
                )
            }

            else -> {
                // A value of another type fails the cast here, as it does at the label cast above.
                val stackId = value as Int
                viewModel.moveCard(
                    deckId,
                    false,
                    CardReorderAction(viewModel, deckId, card, stackId, 0)
                )
            }
        }
    }
}
