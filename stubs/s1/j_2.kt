@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package s1

/** Compose foundation's LazyListMeasuredItemProvider (internal there) under its R8 name (its members: stubs/app/flow/LazyListMembers.kt). */
typealias j_2 = androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
