package app.board

/**
 * Updated only through compareAndSet copies; openedCard can survive a board reload.
 */
data class DeckUiState(
    val loading: Boolean,
    val boards: List<DeckBoardDetail>,
    val selectedBoardId: Int?,
    val boardDetail: DeckBoardDetail?,
    val openedCard: CardModel?,
    val busy: Boolean,
    val error: String?,
    val unauthorized: Boolean
)
