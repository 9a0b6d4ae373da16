package actions

import app.auth.AuthSession
import app.board.BoardViewModel
import app.board.CardActionCallback
import app.board.CardModel

/**
 * A compiled lambda class over a view model and the account; [kind] picks the callback. Kind 3
 * marks the card it is given done or not done (the card's box in a stack).
 */
class SessionCallback(private val kind: Int, private val viewModel: BoardViewModel, private val session: AuthSession) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        CardActionCallback(viewModel, session, value as CardModel, 1).invoke()
        return Unit
    }
}
