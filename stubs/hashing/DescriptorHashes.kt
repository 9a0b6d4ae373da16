package hashing

import serial.DescriptorNode

/** A serial descriptor's hash: its name and kind, then its children's names in order. */
object DescriptorHashes {
    @JvmStatic
    fun compute(node: DescriptorNode, children: List<DescriptorNode>): Int =
        children.fold(31 * node.serialName.hashCode() + node.kind.hashCode()) { hash, child -> 31 * hash + child.serialName.hashCode() }
}
