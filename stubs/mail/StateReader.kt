package mail

import androidx.compose.foundation.lazy.LazyListState

/** Snapshot readers of a lazy list merged by kind; kind 1: the index range of the visible items. */
class StateReader(private val state: LazyListState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val visible = state.layoutInfo.visibleItemsInfo
        return if (visible.isEmpty()) IntRange.EMPTY else visible.first().index..visible.last().index
    }
}
