package n3

import androidx.compose.ui.geometry.Offset

/** Compose ui-geometry Offset, boxed: a is the packed value; the companion holds Offset's statics on packed values. */
class a_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is a_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = unpack(a).toString()

    companion object {
        internal fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        internal fun pack(offset: Offset) =
            (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

        /** Offset on one axis: axis 1 puts value on x and other on y, otherwise the reverse. */
        @JvmStatic fun a(value: Float, other: Float, axis: Int): Long =
            pack(if (axis == 1) Offset(value, other) else Offset(other, value))

        /** The offset kept on one axis (axis 1 keeps x, otherwise y) with [other] on the other axis. */
        @JvmStatic fun a(packed: Long, other: Float, axis: Int): Long =
            unpack(packed).let { pack(if (axis == 1) Offset(it.x, other) else Offset(other, it.y)) }

        /** first + second. */
        @JvmStatic fun e(first: Long, second: Long): Long = pack(unpack(first) + unpack(second))

        /** offset * operand. */
        @JvmStatic fun g(operand: Float, packed: Long): Long = pack(unpack(packed) * operand)
    }
}
