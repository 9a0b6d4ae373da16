@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.text.selection.containsInclusive
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.ui.geometry.Offset

/** Compose foundation's TextFieldSelectionManagerKt under its R8 name, over the manager's working copy (j2.x0_2). */
object a_2 {
    /** isSelectionHandleInVisibleBound: the handle's position lies in the field's visible bounds. */
    @JvmStatic
    fun s(manager: j2.x0_2, isStartHandle: Boolean): Boolean {
        val coordinates = manager.d?.c() ?: return false
        return coordinates.visibleBounds().containsInclusive(Offset(manager.l(isStartHandle)))
    }
}
