package t1

/** Compose foundation LazyGridItemScope. */
typealias i_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
