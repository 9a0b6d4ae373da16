@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui4.ContentRecomposeLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState

/** Stand-in for the lazy list's item provider (library-internal): its state, interval content, item scope and key-index map. */
class h_2(
    @JvmField val a: LazyListState,
    @JvmField val b: g_2,
    @JvmField val c: LazyItemScope,
    @JvmField val d: c8.NearestRangeKeyIndexMap,
) : ComposableContent {
    /** Item(index, key): the item's content (app.ui4.ContentRecomposeLambda kind 2), pinnable under its key. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun renderItem(index: Int, key: Any) = LazyLayoutPinnableItem(key, index, a.pinnedItems) {
        (ContentRecomposeLambda(this, index, 2) as (Composer, Int) -> Any?).invoke(currentComposer, 0)
    }
}
