package actions

import app.board.BoardViewModel

/** The board's back button (ScreenLambda kind 8): leaves the open board for the list (resetError clears the selection). */
class BackAction(private val kind: Int, private val viewModel: BoardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetError()
    }
}
