package b4

import app.board.BoardViewModel
import app.board.CardModel

/**
 * A compiled lambda class that holds several small callbacks; [kind] picks one. Kind 1 opens the
 * card it is given (null closes it) in the board's state; kind 3 resumes the continuation it holds
 * (a producer's awaitClose) once the channel closes; kind 5 is foundation's text-field transform to
 * screen (the inner field coordinates' transformToScreen of the matrix given).
 */
class j0_2(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 5) {
            (target as androidx.compose.ui.layout.LayoutCoordinates).transformToScreen(value as androidx.compose.ui.graphics.Matrix)
            return
        }
        if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            (target as kotlin.coroutines.Continuation<Unit>).resumeWith(Result.success(Unit))
            return
        }
        val state = (target as BoardViewModel).uiState
        while (true) {
            val snapshot = state.value
            if (state.compareAndSet(snapshot, snapshot.copy(openedCard = value as CardModel?))) break
        }
    }
}
