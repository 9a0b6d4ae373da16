package serializers

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * kotlinx.serialization's KSerializer as the sources' copies of ContextualSerializer and ObjectSerializer
 * (app.ui2.SerializerDescriptorHolder) see it: only its descriptor. An object serializer's annotations are
 * empty unless given, as in the library.
 */
interface DescriptorSerializer : UnitObjectSerializer {
    val descriptor: SerialDescriptor

    override val annotations: List<Annotation> get() = emptyList()
}
