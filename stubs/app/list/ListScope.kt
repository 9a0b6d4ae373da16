package app.list

/** Compose foundation's LazyListScope under a readable name. */
typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
