@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.compose

import androidx.collection.MutableIntSet
import androidx.compose.ui.semantics.SemanticsNode
import app.background2.k2

// Compose ui SemanticsNode (p4.s_2) and SemanticsNodeCopy (k2) members under the R8 names this package's compiled
// lambdas (ComposeStateLambda) read.

/** SemanticsNode.id. */
val SemanticsNode.g: Int get() = id

/** SemanticsNodeCopy.children, the ids of the copied node's children. */
val k2.b: MutableIntSet get() = children

/** MutableIntSet.contains. */
fun MutableIntSet.b(id: Int): Boolean = contains(id)
