package boards

import app.board.DeckBoardDetail

/** The key of a board in the board list (kind 3): its id. */
class StackKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(board: Any?): Any = (board as DeckBoardDetail).boardId
}
