/*
 * Modifier element that creates or updates a SortColumn node with the captured observer and a
 * fixed packed offset. f builds a new node and h rewrites an existing one with the same two
 * values.
 */
package app.compose

import androidx.compose.ui.Modifier.Node

internal class IntSizedNodeElement(
    val source: dm.c_2
) : h4.x0_2<Node>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntSizedNodeElement) return false

        // Equality is by reference on source, so elements built from distinct function objects
        // never match.
        if (source !== other.source) return false

        return true
    }

    override fun hashCode(): Int = source.hashCode()

    override fun f(): Node = SortColumn().apply {
        this.observer = source
        // Int.MIN_VALUE packed into both 32-bit halves
        val packed = Int.MIN_VALUE.toLong()
        // The mask is needed because the long is sign-extended: 0xFFFFFFFF80000000 masks to
        // 0x80000000, and the shifted copy sets the high half, giving 0x8000000080000000.
        this.offset = (packed and 0xffffffffL) or (packed shl 32)
    }

    override fun h(node: Node) {
        val column = node as SortColumn
        column.observer = source
        val packed = Int.MIN_VALUE.toLong()
        column.offset = (packed and 0xffffffffL) or (packed shl 32)
    }
}
