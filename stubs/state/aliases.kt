package state

/** Compose runtime State (a derived value) under a readable name. */
typealias DerivedValue<T> = androidx.compose.runtime.State<T>
/** Compose runtime State under a readable name. */
typealias State = androidx.compose.runtime.State<*>
