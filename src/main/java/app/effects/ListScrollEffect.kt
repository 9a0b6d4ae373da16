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
 * list length. selectedId and unreadOnly are the folder and filter the effect was started for.
 */
class ListScrollEffect(
    private val listState: LazyListState,
    private val selectedId: Long?,
    private val unreadOnly: Boolean,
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
            .filter { it > 0 }
            .distinctUntilChanged()
            .collect { onLoadMore.a() }
    }
}
