package app.effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlin.coroutines.Continuation

/**
 * The mail list's paging effect (app.mail.PullToRefreshContent, kind 2): while the list is shown,
 * each time its last visible row comes within three rows of the end, onLoadMore runs once for that
 * list length. nextCursor and loadingMore are the state's paging values the effect was started for
 * (it restarts when they change): nothing is asked while a page loads, and each cursor is asked for
 * once per list, so a failed page is not asked again each time the effect restarts.
 */
class ListScrollEffect(
    private val listState: LazyListState,
    private val nextCursor: Long?,
    private val loadingMore: Boolean,
    private val onLoadMore: dm.a_2,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            if (info.totalItemsCount > 0 && last >= info.totalItemsCount - 3) info.totalItemsCount else -1
        }
            .filter { it > 0 && !loadingMore && nextCursor != null && asked[listState] != nextCursor }
            .distinctUntilChanged()
            .collect {
                asked[listState] = nextCursor
                onLoadMore.a()
            }
    }

    private companion object {
        /** The cursor each list last asked for. */
        val asked = java.util.WeakHashMap<LazyListState, Long?>()
    }
}
