package app.state

/** Compose runtime State under a readable name. */
typealias StateHolder<T> = androidx.compose.runtime.State<T>
/** Compose runtime MutableState under a readable name. */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>
