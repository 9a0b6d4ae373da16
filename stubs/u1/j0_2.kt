package u1

/** Compose foundation's LazyLayoutPrefetchState.PrefetchHandle. */
typealias j0_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle
