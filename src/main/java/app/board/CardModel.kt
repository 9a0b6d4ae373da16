package app.board

/**
 * A Deck card in stack stackId. dueDate is the server's text, null when the card has none;
 * labels are matched to the board's labels by id.
 */
data class CardModel(
    @JvmField val id: Int,
    val title: String,
    val done: Boolean,
    val description: String,
    val dueDate: String?,
    val order: Int,
    val stackId: Int,
    val labels: List<DeckLabel>,
    val assignedUsers: List<String>,
)
