package cn

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** kotlinx.serialization's ClassSerialDescriptorBuilder under its R8 name: a its annotations. */
class a_2(private val builder: ClassSerialDescriptorBuilder) {
    @Suppress("UNCHECKED_CAST")
    var a: List<Any>
        get() = builder.annotations
        set(value) { builder.annotations = value as List<Annotation> }
}
