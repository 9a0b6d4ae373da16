package support

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun runIndexLoop(items: List<*>, settings: LazyListState) {
    // An empty list would give lastIndex -1, so f is not called.
    if (items.isEmpty()) return
    settings.f(items.lastIndex)
}

internal suspend fun runIndexLoopAlways(settings: LazyListState, items: List<*>) {
    settings.f(items.lastIndex)
}
