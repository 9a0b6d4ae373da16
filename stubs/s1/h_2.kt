package s1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState

/** Stand-in for the lazy list's item provider (library-internal): its state, interval content, item scope and key-index map. */
class h_2(
    @JvmField val a: LazyListState,
    @JvmField val b: g_2,
    @JvmField val c: LazyItemScope,
    @JvmField val d: c8.NearestRangeKeyIndexMap,
)
