/*
 * Loads boards and cards from viewModel.boardApi into viewModel.uiState. Every state change is a
 * compareAndSet retry loop over an immutable snapshot. loadDeckBoards fetches the board list and
 * then opens one board through openDeckCard. fetchDeckCard finds a card's board, opens it the same
 * way and then looks the card up in the freshly stored stacks. selectOpenedCard reloads a board
 * and refreshes the opened card. Failures caught by runCatching are passed to viewModel.showError.
 */
package app.board

import app.auth.AuthSession
import app.account.DeckApi

/**
 * Selects board id and clears the old detail and error before fetching. On success it stores the
 * board and clears loading. On failure, boardDetail stays null and showError gets a null message.
 */
suspend fun openDeckCard(
    viewModel: BoardViewModel,
    account: AuthSession,
    id: Int
) {
    val state = viewModel.uiState
    // The loop rereads the state and retries whenever another writer changed it between the read
    // and compareAndSet, so no concurrent update is overwritten.
    while (true) {
        val snapshot = state.value
        if (state.compareAndSet(
                snapshot,
                snapshot.copy(loading = true, selectedBoardId = id, boardDetail = null, error = null)
            )
        ) break
    }
    val fetched = runCatching { viewModel.boardApi.fetchBoard(account, id) }

    fetched.getOrNull()?.let { board ->
        while (true) {
            val snapshot = state.value
            if (state.compareAndSet(snapshot, snapshot.copy(loading = false, boardDetail = board))) break
        }
    }

    fetched.exceptionOrNull()?.let { error ->
        viewModel.showError(null, error)
    }
}

suspend fun fetchDeckCard(
    viewModel: BoardViewModel,
    account: AuthSession,
    id: Int
) {
    val state = viewModel.uiState
    while (true) {
        val snapshot = state.value
        if (state.compareAndSet(snapshot, snapshot.copy(loading = true, error = null))) break
    }
    val fetched = runCatching { viewModel.boardApi.fetchCard(account, id) }

    // The card's board is loaded here, then the card is opened from it.
    fetched.getOrNull()?.let { info ->
        openDeckCard(viewModel, account, info.boardId)
        // This reads the state only after openDeckCard has returned, so it sees the board that
        // call stored. For example, with stacks holding card ids [3, 5] and [8] and cardId 8, the
        // card with id 8 is found. If the board fetch failed, boardDetail is null, card is null
        // and openedCard is left unchanged.
        val card = state.value.boardDetail?.stacks?.flatMap { (it as DeckStack).cards }?.firstOrNull { it.id == info.cardId }
        if (card != null) while (true) {
            val snapshot = state.value
            if (state.compareAndSet(snapshot, snapshot.copy(openedCard = card))) break
        }
    }

    // This message covers only a failed fetchCard. A failed board load inside openDeckCard is
    // reported there, with a null message.
    fetched.exceptionOrNull()?.let { error ->
        viewModel.showError("Не удалось открыть карточку", error)
    }
}

/**
 * Unlike openDeckCard, this does not set loading and does not clear boardDetail first, so the old
 * board stays shown until the reload succeeds.
 */
suspend fun selectOpenedCard(
    viewModel: BoardViewModel,
    account: AuthSession,
    id: Int
) {
    val state = viewModel.uiState
    val loaded = runCatching { viewModel.boardApi.fetchBoard(account, id) }

    loaded.getOrNull()?.let { board ->
        val openedId = state.value.openedCard?.id
        // With no card open, card is null and the copy below keeps snapshot.openedCard, which is
        // also null.
        val card = if (openedId != null) {
            board.stacks.flatMap { (it as DeckStack).cards }.firstOrNull { it.id == openedId }
        } else {
            null
        }

        while (true) {
            val snapshot = state.value
            // Keep the current card when it is not found on the reloaded board
            if (state.compareAndSet(
                    snapshot,
                    snapshot.copy(boardDetail = board, openedCard = card ?: snapshot.openedCard, busy = false)
                )
            ) break
        }
    }

    // On failure busy is not reset here; only showError is called.
    loaded.exceptionOrNull()?.let { error ->
        viewModel.showError(null, error)
    }
}

/**
 * The coroutine BoardViewModel.removeCardAt launches: selects board boardId and loads it with
 * openDeckCard. completion is the slot a compiled suspend lambda has for its continuation; it is
 * not used.
 */
class DeckOpenCardCoroutine(
    private val viewModel: BoardViewModel,
    private val boardId: Int,
    private val account: AuthSession,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        openDeckCard(viewModel, account, boardId)
    }
}

/**
 * Loads the account's boards into the state (as details without labels or stacks) and opens the
 * selected board, or the first one.
 */
suspend fun loadDeckBoards(viewModel: BoardViewModel, account: AuthSession) {
    val state = viewModel.uiState
    while (true) {
        val snapshot = state.value
        if (state.compareAndSet(snapshot, snapshot.copy(loading = true, error = null))) break
    }
    val fetched = runCatching { viewModel.boardApi.fetchBoards(account) }
    fetched.getOrNull()?.let { boards ->
        val summaries = boards.map { DeckBoardDetail(it.id, it.title, it.canManage, emptyList<DeckLabel>(), emptyList<DeckStack>()) }
        while (true) {
            val snapshot = state.value
            if (state.compareAndSet(snapshot, snapshot.copy(loading = false, boards = summaries))) break
        }
        // The saved selection is kept only if it is still in the list. For example,
        // selectedBoardId 7 with boards [2, 7] opens 7, while 9 falls back to the first board, 2.
        // An empty list gives null, and no board is opened.
        val selected = state.value.selectedBoardId?.takeIf { id -> boards.any { it.id == id } } ?: boards.firstOrNull()?.id
        // The call is awaited, so loadDeckBoards finishes only after the chosen board's detail is
        // loaded or has failed.
        if (selected != null) openDeckCard(viewModel, account, selected)
    }
    fetched.exceptionOrNull()?.let { error ->
        viewModel.showError("Не удалось загрузить доски", error)
    }
}

/** The coroutine BoardViewModel.loadBoard launches. completion is not used. */
class DeckLoadCoroutine(
    private val viewModel: BoardViewModel,
    private val account: AuthSession,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadDeckBoards(viewModel, account)
    }
}
