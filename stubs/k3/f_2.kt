@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k3

import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.draganddrop.DragAndDropNode

/**
 * Compose's drag-and-drop node (DragAndDropNode; the bridge step makes it a k3.f_2) under its R8 name: q0 is its
 * measured size (width and height packed as ints), internal there; s is the node itself, n0 isAttached.
 */
abstract class f_2 : Node() {
    val s: f_2 get() = this

    val n0: Boolean get() = isAttached

    val q0: Long get() = ((this as Any) as DragAndDropNode).size.packedValue
}
