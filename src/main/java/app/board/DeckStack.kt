/*
 * Holds one stack of a board: its id, owning board, title, order and cards.
 */
package app.board

data class DeckStack(
    val id: Int,
    val boardId: Int,
    val title: String,
    val order: Int,
    val cards: List<CardModel>
)
