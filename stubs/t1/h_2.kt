package t1

import androidx.compose.foundation.lazy.grid.LazyGridState

/** Stand-in for the lazy grid's item provider (library-internal): its state, its interval content b and its key-index map. */
class h_2(@JvmField val a: LazyGridState, @JvmField val b: g_2, @JvmField val c: c8.NearestRangeKeyIndexMap)
