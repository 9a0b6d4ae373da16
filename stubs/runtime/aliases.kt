package runtime

/** Compose runtime MutableState under a readable name. */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
