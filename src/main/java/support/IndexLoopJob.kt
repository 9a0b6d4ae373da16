package support

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun runIndexLoop(items: List<*>, settings: LazyListState) {
    // An empty list would give lastIndex -1, so nothing scrolls.
    if (items.isEmpty()) return
    settings.animateScrollToItem(items.lastIndex)
}

internal suspend fun runIndexLoopAlways(settings: LazyListState, items: List<*>) {
    if (items.isEmpty()) return
    settings.animateScrollToItem(items.lastIndex)
}
