package state

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** Compose runtime helpers under a readable name: updateChangedFlags, derivedStateOf. */
object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = runtime.ComposeHelpers.updateChangedFlags(flags)

    @JvmStatic fun <T> derive(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
