package runtime

/** Compose runtime MutableState under a readable name. */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>

/** Compose runtime MutableIntState under a readable name. */
typealias TextBoxState = androidx.compose.runtime.MutableIntState
