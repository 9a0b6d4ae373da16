package u1

/** Compose foundation LazyLayoutPrefetchState. */
typealias k0_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
