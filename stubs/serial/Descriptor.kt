package serial

/** A serial descriptor: its name, kind and children. */
interface Descriptor {
    val serialName: String
    val kind: Kinds
}

/** A descriptor whose children hash with it. */
interface DescriptorNode : Descriptor {
    val children: List<DescriptorNode>
}

/** Descriptor kinds. */
enum class Kinds { OBJECT }
