package t9

import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Compose saveable's SaveableStateRegistry.Entry under its R8 name: U unregisters; Z, merged under the same name, a library map of live entries (s0.p_2). */
class h_2(@JvmField val X: SaveableStateRegistry.Entry?) {
    @JvmField var Z: Any? = null

    /** Stand-in: ui-text's file-private TypefaceDirtyTrackerLinkedList, merged under the same name: Z the typeface first resolved, [next] the older entries. */
    @JvmField var next: Any? = null

    constructor(resolveResult: State<*>, next: Any?) : this(null) {
        Z = resolveResult.value
        this.next = next
    }

    fun U() = X!!.unregister()
}
