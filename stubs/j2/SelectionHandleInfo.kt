@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_ARGUMENT", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package j2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey

/*
 * Compose foundation's selection-handle semantics (internal there) under their R8 names: [f0_2.c] the
 * SelectionHandleInfo key, [e0_2] the info (handle, packed position, anchor, visible), [d0_2] the anchor
 * (its entries by name: an internal enum's entries can't be named from here).
 */
enum class d0_2 { Left, Middle, Right }

object f0_2 {
    @JvmField val c: SemanticsPropertyKey<SelectionHandleInfo> = SelectionHandleInfoKey
}

fun e0_2(handle: y1.b0_2, position: Long, anchor: d0_2, visible: Boolean): SelectionHandleInfo =
    SelectionHandleInfo(
        Handle.valueOf(handle.name),
        Offset(position),
        SelectionHandleAnchor.valueOf(anchor.name),
        visible,
    )
