package t9

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Compose saveable's SaveableStateRegistry.Entry under its R8 name: U unregisters; Z, merged under the same name, a library map of live entries (s0.p_2). */
class h_2(@JvmField val X: SaveableStateRegistry.Entry) {
    @JvmField var Z: Any? = null

    fun U() = X.unregister()
}
