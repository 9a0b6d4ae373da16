@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.talk

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.FocusTargetNode

// Library members ChatActionInvoker's focus invalidation step reads under their R8 names.

private fun field(name: String) = lazy { FocusInvalidationManager::class.java.getDeclaredField(name).apply { isAccessible = true } }
private val focusOwnerField by field("focusOwner")
private val focusTargetNodesField by field("focusTargetNodes")
private val focusEventNodesField by field("focusEventNodes")
private val scheduledField by field("isInvalidationScheduled")

/** FocusInvalidationManager (its fields are private there): a its focus owner, c the pending target nodes, d the pending event nodes. */
internal val FocusInvalidationManager.a: FocusOwner get() = focusOwnerField.get(this) as FocusOwner
internal val FocusInvalidationManager.c: MutableScatterSet<FocusTargetModifierNode>
    get() = focusTargetNodesField.get(this) as MutableScatterSet<FocusTargetModifierNode>
internal val FocusInvalidationManager.d: MutableScatterSet<FocusEventModifierNode>
    get() = focusEventNodesField.get(this) as MutableScatterSet<FocusEventModifierNode>

/** Whether an invalidation is scheduled (e, private there). */
internal var FocusInvalidationManager.e: Boolean
    get() = scheduledField.getBoolean(this)
    set(value) = scheduledField.setBoolean(this, value)

/** FocusOwner: g its active focus target node, c its root focus node, d() clearOwnerFocus (nodes typed by their public interface). */
internal fun FocusOwner.g(): FocusTargetModifierNode? = activeFocusTargetNode
internal val FocusOwner.c: FocusTargetModifierNode get() = (this as FocusOwnerImpl).rootFocusNode
internal fun FocusOwner.d() = clearOwnerFocus()

/** FocusTargetNode: n0 whether attached, T0 invalidateFocus, S0 its focus state, s its node. */
val FocusTargetModifierNode.n0: Boolean get() = node.isAttached
val FocusTargetModifierNode.s: Modifier.Node get() = node
fun FocusTargetModifierNode.T0() = (this as FocusTargetNode).invalidateFocus()
fun FocusTargetModifierNode.S0(): FocusState = focusState

/** Modifier.Node (Node): n0 isAttached, Y its kind set, Z its children's aggregate kind set, e0 its parent (internal there). */
val Modifier.Node.n0: Boolean get() = isAttached
val Modifier.Node.Y: Int get() = this.kindSet
val Modifier.Node.Z: Int get() = this.aggregateChildKindSet
val Modifier.Node.e0: Modifier.Node? get() = this.parent

/** FocusEventModifierNode.onFocusEvent. */
fun FocusEventModifierNode.V(state: FocusState) = onFocusEvent(state)

/** ScatterSet: b its elements, a its metadata, c contains; MutableScatterSet: l remove, b() clear. */
val ScatterSet<*>.b: Array<Any?> get() = elements
val ScatterSet<*>.a: LongArray get() = metadata
fun <E> ScatterSet<E>.c(element: E): Boolean = contains(element)
fun <E> MutableScatterSet<E>.l(element: E): Boolean = remove(element)
fun MutableScatterSet<*>.b() = clear()
