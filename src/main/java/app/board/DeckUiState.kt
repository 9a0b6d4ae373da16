/*
 * Holds the whole board screen state as one immutable value. Writers build each change as a copy
 * and swap it in with compareAndSet.
 */
package app.board

data class DeckUiState(
    val loading: Boolean,
    val boards: List<DeckBoardDetail>,
    val selectedBoardId: Int?,
    val boardDetail: DeckBoardDetail?,
    val openedCard: CardModel?,
    val busy: Boolean,
    val error: String?,
    val unauthorized: Boolean
) {
    /**
     * For example, mask 6 (bits 2 and 4) keeps state.boards and state.selectedBoardId and takes
     * the other six values from the arguments. If bit 2 is clear and boards is null, the !! throws
     * NullPointerException.
     */
    companion object {
        /**
         * copy for Java callers, in its compiled form: bit i of mask keeps the current value of
         * the i-th property instead of the one passed.
         */
        @JvmStatic
        fun copy(
            state: DeckUiState,
            loading: Boolean,
            boards: List<DeckBoardDetail>?,
            selectedBoardId: Int?,
            boardDetail: DeckBoardDetail?,
            openedCard: CardModel?,
            busy: Boolean,
            error: String?,
            unauthorized: Boolean,
            mask: Int,
        ): DeckUiState = DeckUiState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.boards else boards!!,
            if (mask and 4 != 0) state.selectedBoardId else selectedBoardId,
            if (mask and 8 != 0) state.boardDetail else boardDetail,
            if (mask and 16 != 0) state.openedCard else openedCard,
            if (mask and 32 != 0) state.busy else busy,
            if (mask and 64 != 0) state.error else error,
            if (mask and 128 != 0) state.unauthorized else unauthorized,
        )
    }
}
