package cn

/** kotlinx.serialization's ClassSerialDescriptorBuilder under its R8 name (not on the class path): a its annotations. */
class a_2 {
    @JvmField var a: List<Any> = emptyList()
}
