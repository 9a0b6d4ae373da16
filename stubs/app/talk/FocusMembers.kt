@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.talk

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetNode

// Library members ChatActionInvoker's focus invalidation step reads under their R8 names.

private fun <T> FocusInvalidationManager.field(name: String): T =
    FocusInvalidationManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** FocusInvalidationManager (its fields are private there): a its focus owner, c the pending target nodes, d the pending event nodes. */
internal val FocusInvalidationManager.a: FocusOwner get() = field("focusOwner")
internal val FocusInvalidationManager.c: MutableScatterSet<FocusTargetNode> get() = field("focusTargetNodes")
internal val FocusInvalidationManager.d: MutableScatterSet<FocusEventModifierNode> get() = field("focusEventNodes")

/** FocusOwner's active focus target node. */
internal fun FocusOwner.g(): FocusTargetNode? = activeFocusTargetNode

/** FocusEventModifierNode.onFocusEvent. */
fun FocusEventModifierNode.V(state: FocusState) = onFocusEvent(state)
