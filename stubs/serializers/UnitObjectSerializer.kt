package serializers

/** The serializer of the Unit object (serial name "kotlin.Unit"). */
interface UnitObjectSerializer {
    val annotations: List<Annotation>
}

/** A descriptor builder's body (kind 14: the object serializer's annotations). */
class DescriptorBuilderLambda(@JvmField val kind: Int, @JvmField val serializer: UnitObjectSerializer) : (MutableList<Annotation>) -> Unit {
    override fun invoke(annotations: MutableList<Annotation>) {
        annotations += serializer.annotations
    }
}
