package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose runtime mutableStateOf under a readable name. */
object States {
    @JvmStatic fun <T> mutableOf(value: T): MutableState<T> = mutableStateOf(value)
}
