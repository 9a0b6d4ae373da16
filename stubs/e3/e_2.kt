package e3

/**
 * Compose saveable's SaveableStateHolderImpl under its R8 name: s the states saved for keys that
 * left the composition, X the registry of each key still in it, Y the parent registry (what it cannot
 * save, no child saves).
 */
class e_2(@JvmField val s: MutableMap<Any?, Map<String, List<Any?>>>) {
    @JvmField
    val X = f1.k0_2<Any?, g_2>()

    @JvmField
    var Y: androidx.compose.runtime.saveable.SaveableStateRegistry? = null
}
