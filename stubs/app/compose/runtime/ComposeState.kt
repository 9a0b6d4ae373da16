package app.compose.runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Compose's State<Boolean> under an invented name. */
typealias ComposeState = State<Boolean>

/** Compose's MutableState<Boolean> under an invented name. */
typealias MutableComposeState = MutableState<Boolean>

/** Compose's mutableStateOf under an invented name. */
object ComposeStates {
    @JvmStatic
    fun mutableStateOf(value: Boolean): MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(value)
}
