/*
 * Animates a LazyListState to one fixed index when invoked as a suspend function on a coroutine
 * scope.
 */
package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import app.options.ScrollOptions
import app.request.ScrollRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scrolls the list to the item at index, animated. */
@Suppress("UNUSED_PARAMETER")
class ScrollTask(
    private val state: LazyListState,
    private val index: Int,
    request: ScrollRequest,
    options: ScrollOptions,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only after the animation ends, so the caller resumes with the item in place.
        state.animateScrollToItem(index)
    }
}
