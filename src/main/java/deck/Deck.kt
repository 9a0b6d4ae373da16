package deck

/** A board in the board list; archived boards are not listed. */
data class DeckBoard(
    val id: Int,
    val title: String,
    val color: String,
    val canManage: Boolean,
)

/** A card opened by id: enough to find and open its board. */
data class DeckCardInfo(
    val cardId: Int,
    val boardId: Int,
    val title: String,
)
