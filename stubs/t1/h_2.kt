@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui4.ContentRecomposeLambda
import androidx.compose.foundation.lazy.grid.LazyGridState

/** Stand-in for the lazy grid's item provider (library-internal): its state, its interval content b and its key-index map. */
class h_2(@JvmField val a: LazyGridState, @JvmField val b: g_2, @JvmField val c: c8.NearestRangeKeyIndexMap) : ComposableBody {
    /** Item(index, key): the item's content (app.ui4.ContentRecomposeLambda), pinnable under its key. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun renderItem(index: Int, key: Any) = LazyLayoutPinnableItem(key, index, a.pinnedItems) {
        (ContentRecomposeLambda(this, index, 3) as (Composer, Int) -> Any?).invoke(currentComposer, 0)
    }
}
