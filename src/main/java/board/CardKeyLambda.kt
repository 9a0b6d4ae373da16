package board

import app.board.DeckStack

/** A lazy list's item key; [kind] selects the item type (4: a board's stack, keyed by its id). */
class CardKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        4 -> (item as DeckStack).id
        else -> throw IllegalArgumentException("kind $kind")
    }
}
