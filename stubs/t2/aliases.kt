package t2

/** Compose runtime DerivedState, seen as the State it is (the interface itself is internal). */
typealias d0_2<T> = androidx.compose.runtime.State<T>

/** Compose runtime DisposableEffectScope. */
typealias g0_2 = androidx.compose.runtime.DisposableEffectScope

/** Compose runtime Recomposer. */
typealias q1_2 = androidx.compose.runtime.Recomposer

/** Compose runtime Recomposer.State. */
typealias o1_2 = androidx.compose.runtime.Recomposer.State

/** Compose runtime MutableState under its readable name. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Compose runtime DisposableEffectResult under its readable name. */
typealias DisposableEffectResult = androidx.compose.runtime.DisposableEffectResult
