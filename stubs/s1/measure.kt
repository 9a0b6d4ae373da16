package s1

/** Compose foundation's lazy list measure result (as its public LazyListLayoutInfo). */
typealias m_2 = androidx.compose.foundation.lazy.LazyListLayoutInfo
