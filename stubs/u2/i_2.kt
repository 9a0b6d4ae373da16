@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u2

import androidx.compose.runtime.changelist.Operation

/** The Compose runtime change list's operations (internal) under their R8 name: c is DeactivateCurrentGroup. */
class i_2 private constructor() {
    companion object {
        @JvmField val c: Any = Operation.DeactivateCurrentGroup
    }
}
