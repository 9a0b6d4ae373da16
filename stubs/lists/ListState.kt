package lists

/** Compose foundation's LazyListState. */
typealias ListState = androidx.compose.foundation.lazy.LazyListState
