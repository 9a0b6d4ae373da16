package settings

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Compose foundation's LazyListState as app.mail.CountSupplier reads it from Java: snapshot() is its layoutInfo,
 * preferences.counter.count() its scroll position's index (firstVisibleItemIndex). Reads go to the state, so a
 * snapshotFlow over them follows the list.
 */
class SettingsStore(@JvmField val state: LazyListState) {
    fun snapshot() = SettingsSnapshot(state.layoutInfo)

    @JvmField val preferences = Position()

    inner class Position {
        @JvmField val counter = Index()
    }

    inner class Index {
        fun count() = state.firstVisibleItemIndex
    }
}

/** LazyListLayoutInfo: items are its visibleItemsInfo, limit its totalItemsCount. */
class SettingsSnapshot(info: LazyListLayoutInfo) {
    @JvmField val items: List<SettingsEntry> = info.visibleItemsInfo.map { SettingsEntry(it.index) }
    @JvmField val limit: Int = info.totalItemsCount
}

/** LazyListItemInfo: value is its index. */
class SettingsEntry(@JvmField val value: Int)
