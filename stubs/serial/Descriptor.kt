package serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** kotlinx.serialization's SerialDescriptor under an invented name: its name, kind and children. */
typealias Descriptor = SerialDescriptor

/** A descriptor whose children hash with it. */
interface DescriptorNode : SerialDescriptor {
    val children: List<DescriptorNode>
}

/** kotlinx.serialization's descriptor kinds under an invented name: OBJECT is StructureKind.OBJECT. */
object Kinds {
    @JvmField
    val OBJECT: SerialKind = StructureKind.OBJECT
}
