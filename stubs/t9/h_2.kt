package t9

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Compose saveable's SaveableStateRegistry.Entry under its R8 name: U unregisters. */
class h_2(@JvmField val X: SaveableStateRegistry.Entry) {
    fun U() = X.unregister()
}
