package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Compose runtime helpers under a readable name: derivedStateOf, mutableStateOf. */
object ComposeHelpers {
    @JvmStatic fun <T> derivedState(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    @JvmStatic fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
