package app.list

/** Compose foundation's LazyListState under a readable name. */
typealias ListState = androidx.compose.foundation.lazy.LazyListState
