package u1

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Compose saveable's registry for one key of a SaveableStateHolder, under its R8 name: hands on to a real
 * SaveableStateRegistry over the key's [restored] values, saving what [parent] can save (anything without one).
 */
@Suppress("UNCHECKED_CAST")
class v0_2(parent: e3.g_2?, restored: Map<*, *>?, @Suppress("UNUSED_PARAMETER") holder: e3.e_2?) :
    e3.g_2, SaveableStateRegistry by SaveableStateRegistry(restored as Map<String, List<Any?>>?, { parent?.canBeSaved(it) ?: true }) {
    /** The keys composed before and since disposed (LazySaveableStateHolder's previouslyComposedKeys); k adds one, i removes one. */
    @JvmField val Y: ComposedKeys = ComposedKeys()

    class ComposedKeys {
        private val keys = mutableSetOf<Any?>()

        fun k(key: Any?) = keys.add(key)

        fun i(key: Any?) = keys.remove(key)
    }
}
