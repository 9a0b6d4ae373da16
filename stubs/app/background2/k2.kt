@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.background2

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntSet
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds

/**
 * Compose ui's SemanticsNodeCopy (internal there, so held in a public class): b is its children, the ids of the
 * node's children that were current when it was copied.
 */
class k2(node: SemanticsNode, currentSemanticsNodes: IntObjectMap<*>) {
    @JvmField val b: MutableIntSet =
        SemanticsNodeCopy(node, currentSemanticsNodes as IntObjectMap<SemanticsNodeWithAdjustedBounds>).children
}
