package n3

import androidx.compose.ui.geometry.Size

/** Compose ui-geometry Size, boxed: a is the packed value; b height and d width of a packed value. */
class d_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is d_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = Size(d(a), b(a)).toString()

    companion object {
        @JvmStatic fun b(packed: Long): Float = Float.fromBits(packed.toInt())
        @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    }
}
