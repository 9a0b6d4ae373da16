package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose runtime mutableStateOf under a readable name. */
object StateFactory {
    @JvmStatic fun <T> mutableState(value: T): MutableState<T> = mutableStateOf(value)
}
