package support

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** The launch form of [runIndexLoopAlways]: scrolls [listState] to the last of [items] (app.ui7.MultiActionTask kind 15). */
class ListUpdateTask(
    private val listState: LazyListState,
    private val items: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runIndexLoopAlways(listState, items)
}
