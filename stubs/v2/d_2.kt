@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v2

/** Compose runtime's ScatterSetWrapper (internal there: the snapshot apply observer's changed set) under its R8 name. */
typealias d_2<T> = androidx.compose.runtime.collection.ScatterSetWrapper<T>
