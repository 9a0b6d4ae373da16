package o3

/** Compose ui-graphics TransformOrigin, boxed: a is the packed value. */
class p0_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is p0_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "TransformOrigin(packedValue=$a)"
}
