package app.base

/** Compose runtime MutableState under a readable name. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
