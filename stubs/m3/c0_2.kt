@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m3

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl

/** FocusStateImpl (Compose UI, internal there); the bridge step makes the real enum implement it: a isFocused. */
interface c0_2 : FocusState {
    fun a(): Boolean = isFocused

    /** Read on each use: a stored field would be set while the enum itself is being initialized. */
    companion object {
        val ActiveParent: c0_2 get() = FocusStateImpl.ActiveParent as Any as c0_2
        val Inactive: c0_2 get() = FocusStateImpl.Inactive as Any as c0_2
    }
}
