/*
 * Modifier element whose f creates a CameraInfoHolder holding source and whose h writes source
 * into an existing one.
 */
package app.compose

import androidx.compose.ui.Modifier.Node

internal class ObserverNodeElement(
    val source: dm.c_2
) : h4.x0_2<Node>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObserverNodeElement) return false

        // Compared by reference, so distinct function objects with the same behaviour make unequal
        // elements.
        if (source !== other.source) return false

        return true
    }

    override fun hashCode(): Int = source.hashCode()

    override fun f(): Node = CameraInfoHolder().apply {
        observer = source
    }

    override fun h(node: Node) {
        (node as CameraInfoHolder).observer = source
    }
}
