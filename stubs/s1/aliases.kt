package s1

/** Compose foundation LazyItemScope. */
typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
/** Compose foundation LazyListState. */
typealias s_2 = androidx.compose.foundation.lazy.LazyListState
